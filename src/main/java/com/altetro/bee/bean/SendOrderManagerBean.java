/*
 * Wraps one answer listing inspection orders: a DataDTO holding a list of SendOrderManagerItemBean
 * entries, plus a message text and a success flag. Each entry joins vehicle facts (brand, series,
 * type, year, emission standard) with order facts (requested arrival date, dispatch state, payment
 * state). Every level is a plain serialisable holder with getters and setters, so a caller walks
 * getData().getList() and meets null at any level that was never set.
 */
package com.altetro.bee.bean;

import java.io.Serializable;
import java.util.List;

/**
 * List of inspection (dispatch) orders (s/appSaleInspect/page).
 */
public class SendOrderManagerBean implements Serializable {

    /**
     * Null until setData is called, so getData().getList() needs a null check at both steps.
     */
    private DataDTO data;
    private String messages;
    /**
     * A primitive boolean, so an answer without this key reads as false.
     */
    private boolean success;

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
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

    public static class DataDTO implements Serializable {

        /**
         * The getter returns the stored list itself, not a copy, so changes made through it show
         * up in this bean.
         */
        private List<SendOrderManagerItemBean> list;

        public List<SendOrderManagerItemBean> getList() {
            return list;
        }

        public void setList(List<SendOrderManagerItemBean> list) {
            this.list = list;
        }

        /**
         * One inspection (dispatch) order.
         */
        public static class SendOrderManagerItemBean implements Serializable {

            /**
             * Vehicle id.
             */
            private String id;
            /**
             * Inspection order id; sent on as an int extra.
             */
            private int inspectId;
            /**
             * url and the vehicle fields that follow are display text, stored as given with no
             * checks.
             */
            private String url;
            private String brand;
            private String brandSerial;
            private String vehicleType;
            /**
             * The year is text, so no numeric range applies here.
             */
            private String year;
            private String emissionStandards;
            /**
             * A primitive boolean, so an entry without this flag reads as not batch.
             */
            private boolean batchVehicle;
            private String auctionName;
            /**
             * A date held as text, neither parsed nor compared here.
             */
            private String desireReachDate;
            /**
             * "0" 待接单, "1" 待到店, "2" 待验车, "3" 验车完成待付款, "4" 已完成, "5" 已关闭.
             */
            private String dispatchStateId;
            /**
             * paymentStateId is a code and paymentState is its text; they are set separately, and
             * nothing here keeps them in step.
             */
            private String paymentStateId;
            private String paymentState;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            /**
             * Returns 0 when never set because the field is a primitive int, so a missing id looks
             * like a real value.
             */
            public int getInspectId() {
                return inspectId;
            }

            public void setInspectId(int inspectId) {
                this.inspectId = inspectId;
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

            public String getDesireReachDate() {
                return desireReachDate;
            }

            public void setDesireReachDate(String desireReachDate) {
                this.desireReachDate = desireReachDate;
            }

            /**
             * Returns the state code as text; nothing restricts it to the six documented values,
             * so a caller should expect others.
             */
            public String getDispatchStateId() {
                return dispatchStateId;
            }

            public void setDispatchStateId(String dispatchStateId) {
                this.dispatchStateId = dispatchStateId;
            }

            public String getPaymentStateId() {
                return paymentStateId;
            }

            public void setPaymentStateId(String paymentStateId) {
                this.paymentStateId = paymentStateId;
            }

            public String getPaymentState() {
                return paymentState;
            }

            public void setPaymentState(String paymentState) {
                this.paymentState = paymentState;
            }
        }
    }
}
