/*
 * Groups a series' vehicle models under one model year: year is the key, and vehicleInfolist holds
 * the id and display name of each model in that year. Both levels are Serializable, so the whole
 * tree can be put in a Bundle or Intent.
 */
package com.altetro.bee.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The vehicle models of one model year of a series.
 */
public class CarBrandSecChild implements Serializable {

    /**
     * Kept as the text received; no numeric check happens here.
     */
    private String year;
    private List<VehicleInfolistBean> vehicleInfolist;

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public List<VehicleInfolistBean> getVehicleInfolist() {
        return vehicleInfolist;
    }

    public void setVehicleInfolist(List<VehicleInfolistBean> vehicleInfolist) {
        this.vehicleInfolist = vehicleInfolist;
    }

    /**
     * A vehicle model of the year.
     */
    public static class VehicleInfolistBean implements Serializable {

        private String id;
        private String name;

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
    }
}
