package com.altetro.bee.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A brand or sub-brand of the car catalog (parsed with fastjson).
 */
public class CarInfoBean implements Serializable {

    private String id;
    private String name;
    /**
     * Empty for top brands; the brand id for sub-brands.
     */
    private String parentId;
    private String logoUrl;
    private String code;
    /**
     * Client-side index letter.
     */
    private String sortLetters;
    /**
     * Client-side: the sub-brands of a top brand.
     */
    private List<CarInfoBean> listChild;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getSortLetters() {
        return sortLetters;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }

    public List<CarInfoBean> getListChild() {
        return listChild;
    }

    public void setListChild(List<CarInfoBean> listChild) {
        this.listChild = listChild;
    }
}
