/*
 * Holds one listing record as plain mutable properties: identifiers, brand and location names,
 * prices, times and status values, each read and written through a matching getter and setter with
 * no checks or conversion. Callers fill it one field at a time and read it back in any order,
 * since no method depends on another having run. Nothing here ties one field to another, so
 * whoever sets a name and its id, or a status text and its code, has to keep them in step.
 * Implementing Serializable lets the whole object be written and read back with Java object
 * serialization.
 */
package com.altetro.bee.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class structure; adding,
 * removing or retyping a field changes that value and makes instances serialized before the change
 * fail to deserialize after it.
 */
public class MaiJingjiaZhunbeiBean implements Serializable {

    /**
     * Every String field starts as null until its setter is called, and the getters hand it back
     * unchanged, so callers must expect null as well as empty text.
     */
    private String auctionHallId;
    private String auctionId;
    private String auctionName;
    /**
     * Primitive boolean flags default to false, so a flag that was never set reads the same as one
     * set to false.
     */
    private boolean batchVehicle;
    private String belongCity;
    private String brand;
    private String brandId;
    private String brandSerial;
    private String brandSerialId;
    private String carNumber;
    private String category;
    private String code;
    private String createdAt;
    private String disposerId;
    private String emission;
    private String emissionStandards;
    /**
     * Times are kept as plain strings; comparing them as text matches time order only when every
     * value uses the same fixed-width format, and no parsing happens here.
     */
    private String endTime;
    private String financeCompanyId;
    private String financeCompanyName;
    /**
     * Prices and mileage are text too, so arithmetic or comparison needs the caller to convert
     * them and decide how to treat empty or non-numeric input; compared as text, "12.5" sorts
     * before "9".
     */
    private String floorPrice;
    private String mileage;
    private String parkingCity;
    private String parkingCityId;
    private String purchasePrice;
    /**
     * Primitive int fields default to 0, so an unset count or code cannot be told apart from a
     * real zero.
     */
    private int quotations;
    /**
     * Sale status is held twice, as text here and as a number in saleStatusCode; each setter
     * updates only its own field, so the two can disagree if only one is set.
     */
    private String saleStatus;
    private int saleStatusCode;
    private int salesArea;
    private String secondaryBrand;
    private String secondaryBrandId;
    private String serviceTime;
    private String sessionName;
    private boolean showEndTag;
    private boolean specialPrice;
    private String startTime;
    /**
     * statusCode is separate from saleStatusCode; setting either leaves the other untouched.
     */
    private int statusCode;
    private String url;
    private int vehicleCategory;
    private String vehicleId;
    private String vehicleType;
    private String vehicleTypeId;
    private String year;

    /**
     * The "is" prefix on primitive boolean getters follows the JavaBeans convention, so
     * introspection reports the property as showEndTag with a getter and setter pair.
     */
    public boolean isShowEndTag() {
        return showEndTag;
    }

    public void setShowEndTag(boolean showEndTag) {
        this.showEndTag = showEndTag;
    }

    public String getAuctionName() {
        return auctionName;
    }

    public void setAuctionName(String auctionName) {
        this.auctionName = auctionName;
    }

    public boolean isBatchVehicle() {
        return batchVehicle;
    }

    public void setBatchVehicle(boolean batchVehicle) {
        this.batchVehicle = batchVehicle;
    }

    public String getAuctionHallId() {
        return auctionHallId;
    }

    public void setAuctionHallId(String auctionHallId) {
        this.auctionHallId = auctionHallId;
    }

    public String getDisposerId() {
        return disposerId;
    }

    public void setDisposerId(String disposerId) {
        this.disposerId = disposerId;
    }

    public boolean isSpecialPrice() {
        return specialPrice;
    }

    public void setSpecialPrice(boolean specialPrice) {
        this.specialPrice = specialPrice;
    }

    /**
     * Returns the stored count directly, which is 0 when the setter was never called.
     */
    public int getQuotations() {
        return quotations;
    }

    /**
     * Accepts any int, negative values included; no range is enforced.
     */
    public void setQuotations(int quotations) {
        this.quotations = quotations;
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

    /**
     * Stores the text unchanged; null, empty and non-numeric strings are all accepted.
     */
    public void setFloorPrice(String floorPrice) {
        this.floorPrice = floorPrice;
    }

    public String getMileage() {
        return mileage;
    }

    public void setMileage(String mileage) {
        this.mileage = mileage;
    }

    public String getPurchasePrice() {
        return purchasePrice;
    }

    public void setPurchasePrice(String purchasePrice) {
        this.purchasePrice = purchasePrice;
    }

    public String getSaleStatus() {
        return saleStatus;
    }

    /**
     * Changes only the text form; saleStatusCode keeps whatever number it held before.
     */
    public void setSaleStatus(String saleStatus) {
        this.saleStatus = saleStatus;
    }

    public int getSaleStatusCode() {
        return saleStatusCode;
    }

    /**
     * Changes only the numeric code; saleStatus keeps its old text, so update both when the status
     * changes.
     */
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

    /**
     * Stores the string as given, with no syntax check or normalisation.
     */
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

    /**
     * Any text is accepted as the year, with no check that it holds digits or lies in a sensible
     * range.
     */
    public void setYear(String year) {
        this.year = year;
    }
}
