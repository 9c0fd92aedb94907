/*
 * Holds one auction vehicle listing as plain data. Every field is set through its setter and read
 * back through its getter, with no validation, conversion or derived values. Prices, mileage,
 * emission, the quote count and all times are kept as text exactly as supplied. The sale status
 * code, sales area, status code and vehicle category are ints. Because every field is a String or
 * int, Java serialization writes and restores a whole instance. No call order is required: an
 * unset String reads as null and an unset int as 0.
 */
package com.altetro.bee.bean;

import java.io.Serializable;

/**
 * Has only the implicit no-argument constructor, so a new instance has every String null and every
 * int 0 until setters run. It defines no equals or hashCode, so two instances with identical field
 * values still compare unequal.
 */
public class CollectAnotherBean implements Serializable {
    private String auctionId;//拍卖会ID
    private String belongCity;//归属地(市)
    private String brand;//品牌名称
    /**
     * Each id is held apart from its name, as brandId is beside brand, and each is set on its own,
     * so nothing here keeps an id and its name matching.
     */
    private String brandId;//品牌Id
    private String brandSerial;//系列名称
    private String brandSerialId;//系列Id
    private String carNumber;//车牌照
    private String category;//车辆类型
    private String code;//车源号
    /**
     * Times are plain Strings with no parsing or time zone handling. Ordering them, or checking
     * that endTime comes after startTime, is left to callers.
     */
    private String createdAt;//创建时间
    private String emission;//排量
    private String emissionStandards;//排放标准
    private String endTime;//拍卖结束时间
    private String financeCompanyId;//金融公司Id
    private String financeCompanyName;//名称
    /**
     * Kept as text with no numeric parse, so a value keeps whatever precision the supplier sent.
     * Comparing two prices as Strings orders them by characters, not by amount, so "900" sorts
     * after "1000".
     */
    private String floorPrice;//最低拍卖价
    private String mileage;//里程
    private String parkingCity;//停放城市
    private String parkingCityId;//停放城市Id
    private String parkingProvince;//停放省份
    private String parkingProvinceId;//停放省份Id
    private String purchasePrice;//采购价
    /**
     * A String here, so a count of 3 arrives as the text "3" and must be parsed before any
     * arithmetic. MaiJingjiaBean stores the same field as an int.
     */
    private String quotations;//报价次数
    private String saleStatus;//拍卖状态名称
    /**
     * Numeric counterpart of saleStatus. The two are set independently, so nothing keeps the code
     * and the display name in step.
     */
    private int saleStatusCode;//拍卖状态
    /**
     * Like every int field here, this defaults to 0, so an explicit 0 cannot be told apart from a
     * value that was never set.
     */
    private int salesArea;//销售区域
    private String secondaryBrand;//子品牌名称
    private String secondaryBrandId;//子品牌Id
    private String serviceTime;//服务时间
    private String sessionName;//场次名称
    private String showTimeStatus;//显示时间状态
    private String startTime;//开始时间
    private int statusCode;//虚拟状态
    private String url;//车源浏览地址（地址URL）
    private int vehicleCategory;//车源分类
    private String vehicleId;//车源ID
    private String vehicleType;//车型名称
    private String vehicleTypeId;//车型ID
    private String year;//年款

    public String getAuctionId() {
        return auctionId;
    }

    /**
     * Like each setter below, this replaces the field outright. Null is accepted and read back as
     * null.
     */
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

    public String getQuotations() {
        return quotations;
    }

    /**
     * Stores the text as given, including null or non-numeric text.
     */
    public void setQuotations(String quotations) {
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

    /**
     * Accepts any int; no range check ties it to known statuses.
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

    public String getUrl() {
        return url;
    }

    /**
     * Stores the address as given, without checking its format.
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
     * Overwrites the field with no check, so passing null clears a year set earlier.
     */
    public void setYear(String year) {
        this.year = year;
    }
}
