/*
 * Holds four text values, Id, Code, Name and ParentId, through plain accessors that store and
 * return them unchanged.
 */
package com.altetro.bee.bean;

import java.io.Serializable;

public class NormalBean implements Serializable {

    /**
     * Fields are capitalized while setter parameters are lower case, so setters assign without
     * "this."; introspection still names the properties id, code, name and parentId.
     */
    private String Id;
    private String Code;
    private String Name;
    private String ParentId;

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getCode() {
        return Code;
    }

    public void setCode(String code) {
        Code = code;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getParentId() {
        return ParentId;
    }

    public void setParentId(String parentId) {
        ParentId = parentId;
    }
}
