/*
 * Holds one vehicle record as mutable properties whose fields and accessors match NewCarShopBean
 * one for one, yet it is a separate type, so instances of one cannot be passed where the other is
 * expected. Each setter stores its argument as is and each getter returns it unchanged, with no
 * validation and no link between fields. Callers fill it in any order and read it back;
 * Serializable lets whole instances be written and restored with Java object serialization.
 */
package com.altetro.bee.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the structure; editing fields
 * changes it and stops previously serialized instances from being read back.
 */
public class NewCarSpecialBean implements Serializable {

    /**
     * String fields are null until set and come back exactly as stored, null included.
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
    private String financeCompanyId;
    private String financeCompanyName;
    /**
     * Floor price and mileage are text, so comparing them as text misorders numbers, for example
     * "100" sorts before "20"; the caller has to parse them first.
     */
    private String floorPrice;
    private String mileage;
    /**
     * nStatus text and the int statusCode are independent fields; setting one leaves the other as
     * it was.
     */
    private String nStatus;
    private String parkingCity;
    private String parkingCityId;
    /**
     * Province and city are stored as separate name and id pairs with no cross-check between them.
     */
    private String parkingProvince;
    private String parkingProvinceId;
    private String releaseTime;
    private String secondaryBrand;
    private String secondaryBrandId;
    private String serviceTime;
    private String sessionName;
    /**
     * Primitive ints start at 0, so an unset value cannot be told from a real zero.
     */
    private int statusCode;
    private String url;
    private int vehicleCategory;
    private String vehicleId;
    private String vehicleType;
    private String vehicleTypeId;
    private String year;
    /**
     * specialPrice reads false until a setter changes it.
     */
    private boolean specialPrice;
    private String color;

    public boolean isSpecialPrice() {
        return specialPrice;
    }

    public void setSpecialPrice(boolean specialPrice) {
        this.specialPrice = specialPrice;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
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

    /**
     * Introspection names this property NStatus, because a name whose first two letters are
     * capitals is not lower-cased, so it does not match the field nStatus.
     */
    public String getNStatus() {
        return nStatus;
    }

    /**
     * Only nStatus changes; statusCode is left as it was.
     */
    public void setNStatus(String nStatus) {
        this.nStatus = nStatus;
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

    /**
     * Returns the release time as stored text; any date handling happens in the caller.
     */
    public String getReleaseTime() {
        return releaseTime;
    }

    public void setReleaseTime(String releaseTime) {
        this.releaseTime = releaseTime;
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
     * The string is stored with no syntax check or trimming.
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
     * Any text is accepted as the year, with no digit or range check.
     */
    public void setYear(String year) {
        this.year = year;
    }
}
