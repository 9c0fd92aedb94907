/*
 * Gathers the input of a sale request for second-hand vehicles: a sales area, a list of area
 * entries, a custom area, a deposit, a quotations count and the vehicles to sell, each a
 * SellSecondHandCarBean. It only stores values, with no checks, and is Serializable but not
 * Parcelable.
 */
package com.altetro.bee.bean;

import com.altetro.bee.bean.trade.AreaRequestBean;

import java.io.Serializable;
import java.util.List;

public class SellSecondCarRequest implements Serializable {

    private String salesArea;
    private List<AreaRequestBean> areas;
    private String customArea;
    private String deposit;
    /**
     * A primitive int, so it reads 0 when never set, while the list and string fields read null.
     */
    private int quotations;
    private List<SellSecondHandCarBean> vehicles;

    public String getSalesArea() {
        return salesArea;
    }

    public void setSalesArea(String salesArea) {
        this.salesArea = salesArea;
    }

    public List<AreaRequestBean> getAreas() {
        return areas;
    }

    public void setAreas(List<AreaRequestBean> areas) {
        this.areas = areas;
    }

    public String getCustomArea() {
        return customArea;
    }

    public void setCustomArea(String customArea) {
        this.customArea = customArea;
    }

    public String getDeposit() {
        return deposit;
    }

    public void setDeposit(String deposit) {
        this.deposit = deposit;
    }

    public int getQuotations() {
        return quotations;
    }

    public void setQuotations(int quotations) {
        this.quotations = quotations;
    }

    public List<SellSecondHandCarBean> getVehicles() {
        return vehicles;
    }

    public void setVehicles(List<SellSecondHandCarBean> vehicles) {
        this.vehicles = vehicles;
    }
}
