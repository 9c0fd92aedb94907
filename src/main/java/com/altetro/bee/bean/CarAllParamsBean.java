/*
 * Every parameter is its own String field. Nothing is parsed or validated, so numeric values such
 * as price or wheel base keep the text they arrived in. Only the first six fields have getters and
 * setters.
 */
package com.altetro.bee.bean;

import java.io.Serializable;

/**
 * All parameters of a catalog vehicle model; sent back as dtoVehicleConfig.allParameter.
 */
public class CarAllParamsBean implements Serializable {

    private String displacementText;
    private String exhaust;
    private String gearboxName;
    private String fullName;
    private String manufacturer;
    /**
     * price is a String, so sums or comparisons need parsing first, and the caller must handle an
     * empty or non-numeric value.
     */
    private String price;
    /**
     * The parameters named by InfoEnum; ParameterActivity reads and writes them by name.
     */
    private String horsepower;
    /**
     * Like horsepower, these fields have no getter or setter in this class. Java serialization
     * records each one under its field name, so renaming one breaks reading objects written before
     * the rename.
     */
    private String driveName;
    private String fuelName;
    private String countryName;
    private String levelName;
    private String bodyStructureName;
    private String intakeType;
    private String carFlag;
    private String seatName;
    private String productionStateName;
    private String productionYear;
    private String endDate;
    private String warranty;
    private String wheelBase;
    private String frontTireSize;
    private String rearTireSize;
    private String doors;
    private String minimumClearance;
    private String spec;
    private String oilWear;
    private String maximumSpeed;
    private String maximumOutputPower;
    private String supplyMode;
    private String engineModel;
    private String enginePosition;
    /**
     * The capital F is part of the field name as it stands, and that name is what Java
     * serialization records.
     */
    private String engineManuFacturer;

    public String getDisplacementText() {
        return displacementText;
    }

    public void setDisplacementText(String displacementText) {
        this.displacementText = displacementText;
    }

    public String getExhaust() {
        return exhaust;
    }

    public void setExhaust(String exhaust) {
        this.exhaust = exhaust;
    }

    public String getGearboxName() {
        return gearboxName;
    }

    public void setGearboxName(String gearboxName) {
        this.gearboxName = gearboxName;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
