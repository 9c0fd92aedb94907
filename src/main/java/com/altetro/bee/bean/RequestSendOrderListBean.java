/*
 * Carries the query for one page of inspection orders: paging values, a search text and a
 * dispatch-state filter, each a String with a plain getter and setter.
 */
package com.altetro.bee.bean;

import java.io.Serializable;

/**
 * Request body of the inspection order list.
 */
public class RequestSendOrderListBean implements Serializable {

    /**
     * The paging values are Strings, so nothing here checks that they are numeric or positive, and
     * an unset one stays null.
     */
    private String pageIndex;
    private String pageSize;
    private String searchValue;
    private String dispatchState;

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

    public String getDispatchState() {
        return dispatchState;
    }

    public void setDispatchState(String dispatchState) {
        this.dispatchState = dispatchState;
    }
}
