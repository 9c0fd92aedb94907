/*
 * Describes one selected selling area as a province and a city, each kept as a value plus a
 * display name, with plain getters and setters and no validation.
 */
package com.altetro.bee.bean.trade;

import java.io.Serializable;

/**
 * One chosen selling area (a city with its province).
 */
public class AreaRequestBean implements Serializable {

    /**
     * province and city carry the values paired with provinceName and cityName; nothing here keeps
     * each pair in step.
     */
    private String province;
    private String provinceName;
    private String city;
    private String cityName;

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }
}
