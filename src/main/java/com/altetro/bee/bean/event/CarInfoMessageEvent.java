/*
 * Carries a vehicle's brand hierarchy and year as nine strings, with each level (brand, secondary
 * brand, brand serial, vehicle type) given as a name and id pair. All values arrive at once
 * through the constructor and can be replaced later through the setters. No field is validated or
 * derived from another.
 */
package com.altetro.bee.bean.event;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so changing the field set changes the computed version and
 * stops older serialized instances from being read.
 */
public class CarInfoMessageEvent implements Serializable {

    private String brand;
    private String brandId;
    private String secondaryBrand;
    private String secondaryBrandID;
    private String brandSerial;
    private String brandSerialID;
    private String vehicleType;
    private String vehicleTypeID;
    private String year;

    /**
     * Every parameter is a String, so passing them out of order still compiles. The order is
     * brand, brandId, secondaryBrand, secondaryBrandID, brandSerial, brandSerialID, vehicleType,
     * vehicleTypeID, year, and null is accepted for any of them.
     */
    public CarInfoMessageEvent(String brand, String brandId, String secondaryBrand, String secondaryBrandID, String brandSerial, String brandSerialID, String vehicleType, String vehicleTypeID, String year) {
        this.brand = brand;
        this.brandId = brandId;
        this.secondaryBrand = secondaryBrand;
        this.secondaryBrandID = secondaryBrandID;
        this.brandSerial = brandSerial;
        this.brandSerialID = brandSerialID;
        this.vehicleType = vehicleType;
        this.vehicleTypeID = vehicleTypeID;
        this.year = year;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getBrandId() {
        return brandId;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public String getSecondaryBrand() {
        return secondaryBrand;
    }

    public void setSecondaryBrand(String secondaryBrand) {
        this.secondaryBrand = secondaryBrand;
    }

    public String getSecondaryBrandID() {
        return secondaryBrandID;
    }

    public void setSecondaryBrandID(String secondaryBrandID) {
        this.secondaryBrandID = secondaryBrandID;
    }

    public String getBrandSerial() {
        return brandSerial;
    }

    public void setBrandSerial(String brandSerial) {
        this.brandSerial = brandSerial;
    }

    public String getBrandSerialID() {
        return brandSerialID;
    }

    public void setBrandSerialID(String brandSerialID) {
        this.brandSerialID = brandSerialID;
    }

    public String getVehicleType() {
        return vehicleType;
    }

    public void setVehicleType(String vehicleType) {
        this.vehicleType = vehicleType;
    }

    public String getVehicleTypeID() {
        return vehicleTypeID;
    }

    public void setVehicleTypeID(String vehicleTypeID) {
        this.vehicleTypeID = vehicleTypeID;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }
}
