package com.altetro.bee.bean;

import java.io.Serializable;

/**
 * Response of the seller deposit check.
 */
public class MoneyResponseBean implements Serializable {

    /**
     * true = deposit sufficient.
     */
    private boolean data;

    public boolean isData() {
        return data;
    }

    public void setData(boolean data) {
        this.data = data;
    }
}
