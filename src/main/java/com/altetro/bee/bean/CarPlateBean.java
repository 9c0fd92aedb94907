package com.altetro.bee.bean;

import java.io.Serializable;

/**
 * An entry of the plate drop-down.
 */
public class CarPlateBean implements Serializable {

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
