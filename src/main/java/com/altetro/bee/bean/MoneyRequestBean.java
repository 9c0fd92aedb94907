package com.altetro.bee.bean;

import java.io.Serializable;

/**
 * Request body of the seller deposit check.
 */
public class MoneyRequestBean implements Serializable {

    /**
     * Car count.
     */
    private String key;
    /**
     * Finance company id of the first car.
     */
    private String value;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
