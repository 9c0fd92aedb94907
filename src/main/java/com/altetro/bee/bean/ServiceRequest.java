/*
 * Holds the parameters of a service lookup: a city code, a project id, a page index and a
 * distance. All four fields are final and set only by the constructor, so an instance cannot
 * change after it is built.
 */
package com.altetro.bee.bean;

import java.io.Serializable;

public class ServiceRequest implements Serializable {
    private final String selectCityCode;
    private final String selectProjectId;
    private final int pageindex;
    private final String selectDistance;

    public ServiceRequest(String selectCityCode, String selectProjectId, int pageindex, String selectDistance) {
        this.selectCityCode = selectCityCode;
        this.selectProjectId = selectProjectId;
        this.pageindex = pageindex;
        this.selectDistance = selectDistance;
    }

    public String getSelectCityCode() {
        return selectCityCode;
    }

    public String getSelectProjectId() {
        return selectProjectId;
    }

    public int getPageindex() {
        return pageindex;
    }

    public String getSelectDistance() {
        return selectDistance;
    }
}
