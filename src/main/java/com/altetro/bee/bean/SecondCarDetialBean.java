/*
 * Carries the same set of auction, vehicle, location, price, timing and status fields as
 * SecondCarBean, field for field, in a mutable serializable holder with one getter and one setter
 * per field. There is no logic: values go in through setters and come out through getters
 * unchanged. A newly constructed instance holds null Strings, zero ints and false booleans. The
 * two classes share no supertype beyond Serializable and no conversion code, so data moves between
 * them only by copying each property.
 */
package com.altetro.bee.bean;

import java.io.Serializable;

/**
 * With no serialVersionUID declared, the runtime computes one from the class's members, so any
 * change to fields or method signatures makes previously serialized instances unreadable.
 */
public class SecondCarDetialBean implements Serializable{
    private String auctionName;

    /**
     * batchVehicle and specialPrice are primitives, so they can never be null and read false until
     * a setter changes them.
     */
    private boolean batchVehicle;

    private boolean specialPrice;

    private String auctionHallId;

    private String disposerId;

    private String auctionId;

    /**
     * belongCity and parkingCity are separate strings; nothing relates them or checks that they
     * match.
     */
    private String belongCity;

    private String brand;

    private String brandId;

    private String brandSerial;

    private String brandSerialId;

    private String carNumber;

    private String category;

    private String code;

    private String createdAt;

    private String emission;

    private String emissionStandards;

    private String endTime;

    /**
     * financeCompanyId and financeCompanyName form an id and name pair that the setters never
     * reconcile.
     */
    private String financeCompanyId;

    private String financeCompanyName;

    /**
     * floorPrice and purchasePrice are stored as strings, so comparing them numerically needs
     * parsing by the caller, and an empty or null value passes through untouched.
     */
    private String floorPrice;

    private String mileage;

    private String parkingCity;

    private String parkingCityId;

    private String parkingProvince;

    private String parkingProvinceId;

    private String purchasePrice;

    /**
     * quotations accepts any int, including negatives, with no range check.
     */
    private int quotations;

    private String saleStatus;

    /**
     * saleStatusCode and statusCode are separate ints, and nothing ties either one to the
     * saleStatus or showTimeStatus text.
     */
    private int saleStatusCode;

    private String salesArea;

    private String secondaryBrand;

    private String secondaryBrandId;

    private String serviceTime;

    private String sessionName;

    private String showTimeStatus;

    private String startTime;

    private int statusCode;

    private String url;

    /**
     * vehicleCategory is an int while category is a String; the two are stored and read
     * independently.
     */
    private int vehicleCategory;

    private String vehicleId;

    private String vehicleType;

    private String vehicleTypeId;

    private String year;

    public String getAuctionName() {
        return auctionName;
    }

    public void setAuctionName(String auctionName) {
        this.auctionName = auctionName;
    }

    /**
     * The is prefix on boolean getters follows JavaBeans naming for primitive boolean properties.
     */
    public boolean isBatchVehicle() {
        return batchVehicle;
    }

    public void setBatchVehicle(boolean batchVehicle) {
        this.batchVehicle = batchVehicle;
    }

    public boolean isSpecialPrice() {
        return specialPrice;
    }

    public void setSpecialPrice(boolean specialPrice) {
        this.specialPrice = specialPrice;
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

    public void setFloorPrice(String floorPrice) {
        this.floorPrice = floorPrice;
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

    public String getPurchasePrice() {
        return purchasePrice;
    }

    public void setPurchasePrice(String purchasePrice) {
        this.purchasePrice = purchasePrice;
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

    /**
     * Returns Object although the field and setter are String, so callers get the stored String,
     * or null, typed as Object and must cast it; calling toString on an unset value throws
     * NullPointerException.
     */
    public Object getSalesArea() {
        return salesArea;
    }

    /**
     * Accepts null or an empty string without a check; the getter then returns that same value.
     */
    public void setSalesArea(String salesArea) {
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

    /**
     * Returns the stored reference directly; because String is immutable, callers cannot change
     * the bean's value through it.
     */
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

    /**
     * year is held as text, so a value such as "2015" is stored and returned without conversion or
     * validation.
     */
    public void setYear(String year) {
        this.year = year;
    }
}
