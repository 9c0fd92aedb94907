/*
 * Carries the query for one page of vehicles: paging values, a search text, a status filter and
 * the vehicle kind, all Strings with plain getters and setters.
 */
package com.altetro.bee.bean;

import java.io.Serializable;

/**
 * Request body of the vehicle list.
 */
public class RequstCarListBean implements Serializable {

    /**
     * Numbers are kept as text, so no range or format check happens here.
     */
    private String pageIndex;
    private String pageSize;
    private String searchValue;
    /**
     * Free text; an unset filter stays null.
     */
    private String statusCode;
    /**
     * "1" trade-in, "2" second-hand.
     */
    private String type;

    public String getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(String pageIndex) {
        this.pageIndex = pageIndex;
    }

    public String getPageSize() {
        return pageSize;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public String getSearchValue() {
        return searchValue;
    }

    public void setSearchValue(String searchValue) {
        this.searchValue = searchValue;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public String getType() {
        return type;
    }

    /**
     * Accepts any String; nothing restricts it to the two documented codes.
     */
    public void setType(String type) {
        this.type = type;
    }
}
