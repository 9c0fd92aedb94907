/*
 * Carries one favourite vehicle as flat fields for display: identifiers, catalog names,
 * registration details, a picture address and a status text. Every field but vehicleCategory is a
 * string, so values such as year, emission and mileage keep whatever text the response held and
 * are never parsed here.
 */
package com.altetro.bee.bean;

import java.io.Serializable;

/**
 * One favourite (收藏) vehicle.
 */
public class CollectBean implements Serializable {

    private String vehicleId;
    private String auctionID;
    /**
     * 1/2 used car or trade-in, 3 new car.
     */
    private int vehicleCategory;
    private String brand;
    private String brandSerial;
    private String vehicleType;
    private String year;
    private String emission;
    private String emissionStandards;
    /**
     * Text, unlike the Double mileage in the evaluation part of CreateRequestDataBean, so it is
     * shown as received and cannot be compared numerically without parsing.
     */
    private String mileage;
    private String parkingCity;
    /**
     * Plate text as received; no format is enforced.
     */
    private String carNumber;
    private String color;
    private String url;
    /**
     * A string that sits beside the numeric vehicleCategory; nothing here keeps the two in step.
     */
    private String category;
    /**
     * 已出价, 正在出价, 在售中 or 待出价.
     */
    private String status;

    public String getVehicleId() {
        return vehicleId;
    }

    public void setVehicleId(String vehicleId) {
        this.vehicleId = vehicleId;
    }

    public String getAuctionID() {
        return auctionID;
    }

    public void setAuctionID(String auctionID) {
        this.auctionID = auctionID;
    }

    public int getVehicleCategory() {
        return vehicleCategory;
    }

    public void setVehicleCategory(int vehicleCategory) {
        this.vehicleCategory = vehicleCategory;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getBrandSerial() {
        return brandSerial;
    }

    public void setBrandSerial(String brandSerial) {
        this.brandSerial = brandSerial;
    }

    public String getVehicleType() {
        return vehicleType;
    }

    public void setVehicleType(String vehicleType) {
        this.vehicleType = vehicleType;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getEmission() {
        return emission;
    }

    public void setEmission(String emission) {
        this.emission = emission;
    }

    public String getEmissionStandards() {
        return emissionStandards;
    }

    public void setEmissionStandards(String emissionStandards) {
        this.emissionStandards = emissionStandards;
    }

    public String getMileage() {
        return mileage;
    }

    public void setMileage(String mileage) {
        this.mileage = mileage;
    }

    public String getParkingCity() {
        return parkingCity;
    }

    public void setParkingCity(String parkingCity) {
        this.parkingCity = parkingCity;
    }

    public String getCarNumber() {
        return carNumber;
    }

    public void setCarNumber(String carNumber) {
        this.carNumber = carNumber;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
