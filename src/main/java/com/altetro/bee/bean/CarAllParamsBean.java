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
    private String price;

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
