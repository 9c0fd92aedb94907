/*
 * Carries one picked city and its province to whichever subscriber fills the form; the constructor
 * sets all four values at once, and the setters let a receiver change them afterwards.
 */
package com.altetro.bee.bean.event;

import java.io.Serializable;

/**
 * EventBus event: a city picked for a form (create car, register).
 */
public class CreateCarCityEvent implements Serializable {

    private String cityId;
    private String cityName;
    private String provinceId;
    private String provinceName;

    /**
     * Takes the ids and names in city-then-province order; since all four are Strings, swapped
     * arguments still compile and silently mix up the values.
     */
    public CreateCarCityEvent(String cityId, String cityName, String provinceId, String provinceName) {
        this.cityId = cityId;
        this.cityName = cityName;
        this.provinceId = provinceId;
        this.provinceName = provinceName;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }
}
