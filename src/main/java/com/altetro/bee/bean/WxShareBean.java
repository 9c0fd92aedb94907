/*
 * Holds a flat record of one auctioned vehicle listing as plain fields: its auction and hall,
 * brand levels, parking location, pricing, timing and status. Each field is read and written
 * through a getter and setter pair. Each setter only assigns its argument and each getter only
 * returns the field, so no value is checked, converted or derived, and every field holds whatever
 * was last set. Instances are built with the implicit no-argument constructor, filled field by
 * field, and are Serializable for transport or storage.
 */
package com.altetro.bee.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape. Adding, removing or
 * retyping any field changes it, and instances serialized before the change will no longer
 * deserialize into this class.
 */
public class WxShareBean implements Serializable {

    /**
     * Every String field starts as null until its setter runs, and none of the setters reject null
     * or empty strings.
     */
    private String auctionHallId;
    private String auctionId;
    private String belongCity;
    private String brand;
    /**
     * Brand data is kept at several levels (brand, secondary brand, brand serial, vehicle type),
     * each as a name and id pair. Nothing here ties a name to its id, so callers must set both
     * together to keep them matching.
     */
    private String brandId;
    private String brandSerial;
    private String brandSerialId;
    private String carNumber;
    private String category;
    private String code;
    /**
     * Timestamps such as createdAt, startTime, endTime and serviceTime are raw strings. This class
     * does no parsing or time zone handling, and does not check that start comes before end.
     */
    private String createdAt;
    private String disposerId;
    private String emission;
    private String emissionStandards;
    private String endTime;
    private String financeCompanyId;
    private String financeCompanyName;
    /**
     * The floor price is a String, so any arithmetic or comparison needs parsing by the caller,
     * and a non-numeric value is stored without complaint.
     */
    private String floorPrice;
    private String parkingCity;
    private String parkingCityId;
    private String parkingProvince;
    private String parkingProvinceId;
    /**
     * Int fields default to 0, so a listing whose quotations count was never set reads the same as
     * one with zero quotations.
     */
    private int quotations;
    /**
     * The text status and the numeric saleStatusCode are set independently. Nothing keeps them
     * consistent, so updating one does not change the other.
     */
    private String saleStatus;
    private int saleStatusCode;
    private int salesArea;
    private String secondaryBrand;
    private String secondaryBrandId;
    private String serviceTime;
    private String sessionName;
    private String showTimeStatus;
    /**
     * Defaults to false when never set.
     */
    private boolean specialPrice;
    private String startTime;
    /**
     * statusCode is separate from saleStatusCode. Both are plain ints with no range check, and
     * both read 0 until set.
     */
    private int statusCode;
    private String url;
    /**
     * vehicleCategory is an int code while category is a String. The two are not linked in this
     * class and must each be set separately.
     */
    private int vehicleCategory;
    private String vehicleId;
    private String vehicleType;
    private String vehicleTypeId;
    /**
     * The year is kept as a String, so a value such as a four-digit year is neither range-checked
     * nor converted.
     */
    private String year;

    public String getAuctionHallId() {
        return auctionHallId;
    }

    public void setAuctionHallId(String auctionHallId) {
        this.auctionHallId = auctionHallId;
    }

    public String getAuctionId() {
        return auctionId;
    }

    public void setAuctionId(String auctionId) {
        this.auctionId = auctionId;
    }

    public String getBelongCity() {
        return belongCity;
    }

    public void setBelongCity(String belongCity) {
        this.belongCity = belongCity;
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

    public String getBrandSerial() {
        return brandSerial;
    }

    public void setBrandSerial(String brandSerial) {
        this.brandSerial = brandSerial;
    }

    public String getBrandSerialId() {
        return brandSerialId;
    }

    public void setBrandSerialId(String brandSerialId) {
        this.brandSerialId = brandSerialId;
    }

    public String getCarNumber() {
        return carNumber;
    }

    public void setCarNumber(String carNumber) {
        this.carNumber = carNumber;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getDisposerId() {
        return disposerId;
    }

    public void setDisposerId(String disposerId) {
        this.disposerId = disposerId;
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

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getFinanceCompanyId() {
        return financeCompanyId;
    }

    public void setFinanceCompanyId(String financeCompanyId) {
        this.financeCompanyId = financeCompanyId;
    }

    public String getFinanceCompanyName() {
        return financeCompanyName;
    }

    public void setFinanceCompanyName(String financeCompanyName) {
        this.financeCompanyName = financeCompanyName;
    }

    public String getFloorPrice() {
        return floorPrice;
    }

    public void setFloorPrice(String floorPrice) {
        this.floorPrice = floorPrice;
    }

    public String getParkingCity() {
        return parkingCity;
    }

    public void setParkingCity(String parkingCity) {
        this.parkingCity = parkingCity;
    }

    public String getParkingCityId() {
        return parkingCityId;
    }

    public void setParkingCityId(String parkingCityId) {
        this.parkingCityId = parkingCityId;
    }

    public String getParkingProvince() {
        return parkingProvince;
    }

    public void setParkingProvince(String parkingProvince) {
        this.parkingProvince = parkingProvince;
    }

    public String getParkingProvinceId() {
        return parkingProvinceId;
    }

    public void setParkingProvinceId(String parkingProvinceId) {
        this.parkingProvinceId = parkingProvinceId;
    }

    public int getQuotations() {
        return quotations;
    }

    public void setQuotations(int quotations) {
        this.quotations = quotations;
    }

    public String getSaleStatus() {
        return saleStatus;
    }

    public void setSaleStatus(String saleStatus) {
        this.saleStatus = saleStatus;
    }

    public int getSaleStatusCode() {
        return saleStatusCode;
    }

    public void setSaleStatusCode(int saleStatusCode) {
        this.saleStatusCode = saleStatusCode;
    }

    public int getSalesArea() {
        return salesArea;
    }

    public void setSalesArea(int salesArea) {
        this.salesArea = salesArea;
    }

    public String getSecondaryBrand() {
        return secondaryBrand;
    }

    public void setSecondaryBrand(String secondaryBrand) {
        this.secondaryBrand = secondaryBrand;
    }

    public String getSecondaryBrandId() {
        return secondaryBrandId;
    }

    public void setSecondaryBrandId(String secondaryBrandId) {
        this.secondaryBrandId = secondaryBrandId;
    }

    public String getServiceTime() {
        return serviceTime;
    }

    public void setServiceTime(String serviceTime) {
        this.serviceTime = serviceTime;
    }

    public String getSessionName() {
        return sessionName;
    }

    public void setSessionName(String sessionName) {
        this.sessionName = sessionName;
    }

    public String getShowTimeStatus() {
        return showTimeStatus;
    }

    public void setShowTimeStatus(String showTimeStatus) {
        this.showTimeStatus = showTimeStatus;
    }

    /**
     * The boolean getter uses the is prefix, so under JavaBeans naming the property is
     * specialPrice, matching setSpecialPrice. Renaming either one breaks that pairing for
     * property-based tools.
     */
    public boolean isSpecialPrice() {
        return specialPrice;
    }

    public void setSpecialPrice(boolean specialPrice) {
        this.specialPrice = specialPrice;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getVehicleCategory() {
        return vehicleCategory;
    }

    public void setVehicleCategory(int vehicleCategory) {
        this.vehicleCategory = vehicleCategory;
    }

    public String getVehicleId() {
        return vehicleId;
    }

    public void setVehicleId(String vehicleId) {
        this.vehicleId = vehicleId;
    }

    public String getVehicleType() {
        return vehicleType;
    }

    public void setVehicleType(String vehicleType) {
        this.vehicleType = vehicleType;
    }

    public String getVehicleTypeId() {
        return vehicleTypeId;
    }

    public void setVehicleTypeId(String vehicleTypeId) {
        this.vehicleTypeId = vehicleTypeId;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }
}
