/*
 * Groups a vehicle-creation request into four parts: registration and sale info, an evaluation of
 * condition and history, catalog item names with their ids, and a configuration holder wrapping
 * the full parameter set. Each part is a static nested class with its own accessors, so it can be
 * filled on its own and attached to the outer object afterwards; a part that is never set stays
 * null in the request. Names and ids are stored side by side, and nothing here checks that a name
 * matches its id.
 */
package com.altetro.bee.bean;

import java.io.Serializable;

/**
 * Request body for creating a vehicle. Numbers are boxed so that fields the user left
 * empty stay null and are left out of the JSON. The info and evaluation parts travel
 * between the two create pages as Serializable extras.
 */
public class CreateRequestDataBean implements Serializable {

    /**
     * Each of the four parts starts null and the outer object never creates them, so a caller must
     * set a part before reading fields through it.
     */
    private DtoVehicleInfoBean dtoVehicleInfo;
    private DtoVehicleEvaluationBean dtoVehicleEvaluation;
    private DtoVehicleItemBean dtoVehicleItem;
    private DtoVehicleConfigBean dtoVehicleConfig;

    public DtoVehicleInfoBean getDtoVehicleInfo() {
        return dtoVehicleInfo;
    }

    public void setDtoVehicleInfo(DtoVehicleInfoBean dtoVehicleInfo) {
        this.dtoVehicleInfo = dtoVehicleInfo;
    }

    public DtoVehicleEvaluationBean getDtoVehicleEvaluation() {
        return dtoVehicleEvaluation;
    }

    public void setDtoVehicleEvaluation(DtoVehicleEvaluationBean dtoVehicleEvaluation) {
        this.dtoVehicleEvaluation = dtoVehicleEvaluation;
    }

    public DtoVehicleItemBean getDtoVehicleItem() {
        return dtoVehicleItem;
    }

    public void setDtoVehicleItem(DtoVehicleItemBean dtoVehicleItem) {
        this.dtoVehicleItem = dtoVehicleItem;
    }

    public DtoVehicleConfigBean getDtoVehicleConfig() {
        return dtoVehicleConfig;
    }

    public void setDtoVehicleConfig(DtoVehicleConfigBean dtoVehicleConfig) {
        this.dtoVehicleConfig = dtoVehicleConfig;
    }

    /**
     * Vehicle identity, registration and sale contact details; every field is a String, Integer or
     * Boolean, all of which Java serialization handles when this part travels on its own.
     */
    public static class DtoVehicleInfoBean implements Serializable {

        /**
         * Driving licence photo.
         */
        private String url;
        /**
         * Kept apart from the brand and series names of the item part; nothing here fills one from
         * the other.
         */
        private String name;
        private String carNumber;
        /**
         * VIN and engine number are stored as typed; no length or character checks happen here.
         */
        private String vinNumber;
        private String engineNumber;
        /**
         * Boxed, unlike the int in CollectBean, so null means no category chosen rather than 0;
         * CreateCreateUseBean.DataBean carries the category as a numeric string, so moving it here
         * needs a parse, which throws NumberFormatException on non-numeric text.
         */
        private Integer vehicleCategory;
        private String color;
        /**
         * 1 picked from the catalog, 2 typed by hand.
         */
        private Integer newMethod;
        /**
         * Consultant name and phone are free text; the phone is a String, so leading zeros and
         * separators survive.
         */
        private String salesConsultant;
        private String salesConsultantPhone;
        /**
         * A Boolean with three states: null when unset, then true or false; unboxing it into a
         * boolean while null throws NullPointerException.
         */
        private Boolean batchVehicle;
        /**
         * Free text; this part holds no auction id to check it against.
         */
        private String auctionName;
        /**
         * Province and city each come as a name plus an id with independent setters, so after
         * changing one of a pair the other must be set too or the pair disagrees.
         */
        private String parkingProvince;
        private String parkingProvinceId;
        private String parkingCity;
        private String parkingCityId;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCarNumber() {
            return carNumber;
        }

        public void setCarNumber(String carNumber) {
            this.carNumber = carNumber;
        }

        public String getVinNumber() {
            return vinNumber;
        }

        public void setVinNumber(String vinNumber) {
            this.vinNumber = vinNumber;
        }

        public String getEngineNumber() {
            return engineNumber;
        }

        public void setEngineNumber(String engineNumber) {
            this.engineNumber = engineNumber;
        }

        public Integer getVehicleCategory() {
            return vehicleCategory;
        }

        public void setVehicleCategory(Integer vehicleCategory) {
            this.vehicleCategory = vehicleCategory;
        }

        public String getColor() {
            return color;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public Integer getNewMethod() {
            return newMethod;
        }

        public void setNewMethod(Integer newMethod) {
            this.newMethod = newMethod;
        }

        public String getSalesConsultant() {
            return salesConsultant;
        }

        public void setSalesConsultant(String salesConsultant) {
            this.salesConsultant = salesConsultant;
        }

        public String getSalesConsultantPhone() {
            return salesConsultantPhone;
        }

        public void setSalesConsultantPhone(String salesConsultantPhone) {
            this.salesConsultantPhone = salesConsultantPhone;
        }

        public Boolean getBatchVehicle() {
            return batchVehicle;
        }

        public void setBatchVehicle(Boolean batchVehicle) {
            this.batchVehicle = batchVehicle;
        }

        public String getAuctionName() {
            return auctionName;
        }

        public void setAuctionName(String auctionName) {
            this.auctionName = auctionName;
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
    }

    /**
     * Condition and history of the vehicle; the date fields are plain strings whose format is not
     * checked here.
     */
    public static class DtoVehicleEvaluationBean implements Serializable {

        /**
         * installLicenseDate, inspection, compulsory and commercial are kept as text, so comparing
         * them as dates needs parsing first.
         */
        private String installLicenseDate;
        /**
         * 2 营运, 1 other.
         */
        private Integer usage;
        private String inspection;
        private String compulsory;
        private String commercial;
        /**
         * violationsNum, score and fine are separate values and nothing here derives one from
         * another, so a record can hold a fine with zero violations.
         */
        private Integer violationsNum;
        private Integer score;
        private Integer fine;
        /**
         * A string rather than a count, so its content is not checked here.
         */
        private String carkey;
        /**
         * A Double, so fractional values such as 3.5 are kept; a value typed as text must be
         * parsed before it is set.
         */
        private Double mileage;
        /**
         * Null for a blank answer rather than 0, so a reader can tell it apart from a count of
         * zero.
         */
        private Integer ownerCount;
        /**
         * 1 有, 2 无 (also drivingLicense and register).
         */
        private Integer mortgageCount;
        private Integer drivingLicense;
        private Integer register;

        public String getInstallLicenseDate() {
            return installLicenseDate;
        }

        public void setInstallLicenseDate(String installLicenseDate) {
            this.installLicenseDate = installLicenseDate;
        }

        public Integer getUsage() {
            return usage;
        }

        public void setUsage(Integer usage) {
            this.usage = usage;
        }

        public String getInspection() {
            return inspection;
        }

        public void setInspection(String inspection) {
            this.inspection = inspection;
        }

        public String getCompulsory() {
            return compulsory;
        }

        public void setCompulsory(String compulsory) {
            this.compulsory = compulsory;
        }

        public String getCommercial() {
            return commercial;
        }

        public void setCommercial(String commercial) {
            this.commercial = commercial;
        }

        public Integer getViolationsNum() {
            return violationsNum;
        }

        public void setViolationsNum(Integer violationsNum) {
            this.violationsNum = violationsNum;
        }

        public Integer getScore() {
            return score;
        }

        public void setScore(Integer score) {
            this.score = score;
        }

        public Integer getFine() {
            return fine;
        }

        public void setFine(Integer fine) {
            this.fine = fine;
        }

        public String getCarkey() {
            return carkey;
        }

        public void setCarkey(String carkey) {
            this.carkey = carkey;
        }

        public Double getMileage() {
            return mileage;
        }

        public void setMileage(Double mileage) {
            this.mileage = mileage;
        }

        public Integer getOwnerCount() {
            return ownerCount;
        }

        public void setOwnerCount(Integer ownerCount) {
            this.ownerCount = ownerCount;
        }

        public Integer getMortgageCount() {
            return mortgageCount;
        }

        public void setMortgageCount(Integer mortgageCount) {
            this.mortgageCount = mortgageCount;
        }

        public Integer getDrivingLicense() {
            return drivingLicense;
        }

        public void setDrivingLicense(Integer drivingLicense) {
            this.drivingLicense = drivingLicense;
        }

        public Integer getRegister() {
            return register;
        }

        public void setRegister(Integer register) {
            this.register = register;
        }
    }

    /**
     * Catalog names for brand, sub-brand, series and model, each beside its id, plus year, gearbox
     * and emission fields; all are strings, so ids keep their exact text, including any leading
     * zeros.
     */
    public static class DtoVehicleItemBean implements Serializable {

        private String brand;
        private String brandID;
        /**
         * The secondary brand pair is separate from the top brand pair; filling one leaves the
         * other as it was.
         */
        private String secondaryBrand;
        private String secondaryBrandID;
        private String brandSerial;
        private String brandSerialID;
        private String vehicleType;
        private String vehicleTypeID;
        private String year;
        private String emissionStandards;
        private String gearboxName;
        /**
         * emissionS and emission are two distinct fields with their own accessors; setting one
         * never changes the other.
         */
        private String emissionS;
        private String emission;

        public String getBrand() {
            return brand;
        }

        public void setBrand(String brand) {
            this.brand = brand;
        }

        public String getBrandID() {
            return brandID;
        }

        public void setBrandID(String brandID) {
            this.brandID = brandID;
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

        public String getEmissionStandards() {
            return emissionStandards;
        }

        public void setEmissionStandards(String emissionStandards) {
            this.emissionStandards = emissionStandards;
        }

        public String getGearboxName() {
            return gearboxName;
        }

        public void setGearboxName(String gearboxName) {
            this.gearboxName = gearboxName;
        }

        public String getEmissionS() {
            return emissionS;
        }

        public void setEmissionS(String emissionS) {
            this.emissionS = emissionS;
        }

        public String getEmission() {
            return emission;
        }

        public void setEmission(String emission) {
            this.emission = emission;
        }
    }

    /**
     * Wraps only the full parameter set; Java serialization of this part, or of the outer object,
     * needs the object held in allParameter to be Serializable as well, or writing it throws
     * NotSerializableException.
     */
    public static class DtoVehicleConfigBean implements Serializable {

        private CarAllParamsBean allParameter;

        public CarAllParamsBean getAllParameter() {
            return allParameter;
        }

        public void setAllParameter(CarAllParamsBean allParameter) {
            this.allParameter = allParameter;
        }
    }
}
