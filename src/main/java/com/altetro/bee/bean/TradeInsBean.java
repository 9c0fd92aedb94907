/*
 * Holds one page of trade-in vehicles: a DataBean with the total count and a list of
 * TradeInsItemBean entries, plus a message text and a success flag. TradeInsItemBean is a sibling
 * of DataBean, not nested inside it, so it is referenced as TradeInsBean.TradeInsItemBean. Besides
 * the vehicle and finance-company fields, each entry carries a selected flag that starts false on
 * every new entry and changes only through setSelected.
 */
package com.altetro.bee.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Page of trade-in vehicles.
 */
public class TradeInsBean implements Serializable {

    /**
     * Null until setData is called; nothing creates a default DataBean.
     */
    private DataBean data;
    private String messages;
    /**
     * A primitive boolean, so it is false when never set.
     */
    private boolean success;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getMessages() {
        return messages;
    }

    public void setMessages(String messages) {
        this.messages = messages;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public static class DataBean implements Serializable {

        /**
         * The total across all pages, defaulting to 0 and held apart from list; it is not derived
         * from the list's size, so one page may hold fewer entries than this count.
         */
        private int allCount;
        /**
         * The getter returns the stored list itself, so selection changes made on its entries are
         * kept in this bean.
         */
        private List<TradeInsItemBean> list;

        public int getAllCount() {
            return allCount;
        }

        public void setAllCount(int allCount) {
            this.allCount = allCount;
        }

        public List<TradeInsItemBean> getList() {
            return list;
        }

        public void setList(List<TradeInsItemBean> list) {
            this.list = list;
        }
    }

    /**
     * One trade-in vehicle.
     */
    public static class TradeInsItemBean implements Serializable {

        private String id;
        /**
         * An int here, so a status that is never set reads as 0.
         */
        private int statusCode;
        private String url;
        private String brand;
        private String brandSerial;
        private String vehicleType;
        private String year;
        private String emissionStandards;
        /**
         * Mileage is text, so no unit or numeric check applies here.
         */
        private String mileage;
        private String carNumber;
        /**
         * The finance company id and name are set separately; nothing here keeps them matched.
         */
        private String financecompanyId;
        private String financecompanyName;
        /**
         * A primitive boolean, so it is false when never set.
         */
        private boolean batchVehicle;
        private String auctionName;
        /**
         * Client-side selection for bulk selling.
         */
        private boolean selected;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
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

        public void setUrl(String url) {
            this.url = url;
        }

        public String getBrand() {
            return brand;
        }

        public void setBrand(String brand) {
            this.brand = brand;
        }

        public String getBrandSerial() {
            return brandSerial;
        }

        public void setBrandSerial(String brandSerial) {
            this.brandSerial = brandSerial;
        }

        public String getVehicleType() {
            return vehicleType;
        }

        public void setVehicleType(String vehicleType) {
            this.vehicleType = vehicleType;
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

        public String getMileage() {
            return mileage;
        }

        public void setMileage(String mileage) {
            this.mileage = mileage;
        }

        public String getCarNumber() {
            return carNumber;
        }

        public void setCarNumber(String carNumber) {
            this.carNumber = carNumber;
        }

        public String getFinancecompanyId() {
            return financecompanyId;
        }

        public void setFinancecompanyId(String financecompanyId) {
            this.financecompanyId = financecompanyId;
        }

        public String getFinancecompanyName() {
            return financecompanyName;
        }

        public void setFinancecompanyName(String financecompanyName) {
            this.financecompanyName = financecompanyName;
        }

        public boolean isBatchVehicle() {
            return batchVehicle;
        }

        public void setBatchVehicle(boolean batchVehicle) {
            this.batchVehicle = batchVehicle;
        }

        public String getAuctionName() {
            return auctionName;
        }

        public void setAuctionName(String auctionName) {
            this.auctionName = auctionName;
        }

        /**
         * Each entry keeps its own flag, so counting the chosen vehicles means walking the list;
         * for example, three entries with true, false and true give two.
         */
        public boolean isSelected() {
            return selected;
        }

        /**
         * Changes only this object; the flag is not tied to statusCode or any other field, so
         * resetting a selection means calling this on each entry.
         */
        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
