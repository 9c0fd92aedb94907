package com.altetro.bee.bean;

import java.io.Serializable;

/**
 * A brand entry of the brand drop-down.
 */
public class BrandBean implements Serializable {

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
