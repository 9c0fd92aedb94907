/*
 * Models a response made of a success flag, a messages string and a nested Data record of
 * identifiers and amounts, all reached through plain accessors. Callers take the Data from
 * getData() and read its getters. Nothing here checks that data is present when success is true,
 * or absent otherwise.
 */
package com.altetro.bee.bean;

/**
 * Unlike the other beans in this package, this class does not implement Serializable.
 */
public class PayRecordBean {

    private Data data;
    private String messages;
    /**
     * success is a Boolean object and can be null; testing getSuccess() directly in an if
     * statement unboxes it and throws NullPointerException when it was never set.
     */
    private Boolean success;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public String getMessages() {
        return messages;
    }

    public void setMessages(String messages) {
        this.messages = messages;
    }

    public Boolean getSuccess() {
        return success;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }

    /**
     * Being a static nested class, Data can be created without an outer instance, as new
     * PayRecordBean.Data().
     */
    public static class Data {

        private String code;
        private String vehicleVin;
        private String sellCustomerId;
        /**
         * Amounts are nullable Double objects, so unboxing an unset one in arithmetic throws
         * NullPointerException; binary floating point also holds most decimal fractions inexactly,
         * so 0.1 + 0.2 gives 0.30000000000000004.
         */
        private Double buyerPay;
        private Double floorPrice;
        private Double premium;
        private Double serviceFee;
        private Double serviceFeeOperator;
        private Double topPrice;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getVehicleVin() {
            return vehicleVin;
        }

        public void setVehicleVin(String vehicleVin) {
            this.vehicleVin = vehicleVin;
        }

        public String getSellCustomerId() {
            return sellCustomerId;
        }

        public void setSellCustomerId(String sellCustomerId) {
            this.sellCustomerId = sellCustomerId;
        }

        public Double getBuyerPay() {
            return buyerPay;
        }

        public void setBuyerPay(Double buyerPay) {
            this.buyerPay = buyerPay;
        }

        public Double getFloorPrice() {
            return floorPrice;
        }

        public void setFloorPrice(Double floorPrice) {
            this.floorPrice = floorPrice;
        }

        public Double getPremium() {
            return premium;
        }

        public void setPremium(Double premium) {
            this.premium = premium;
        }

        public Double getServiceFee() {
            return serviceFee;
        }

        public void setServiceFee(Double serviceFee) {
            this.serviceFee = serviceFee;
        }

        public Double getServiceFeeOperator() {
            return serviceFeeOperator;
        }

        public void setServiceFeeOperator(Double serviceFeeOperator) {
            this.serviceFeeOperator = serviceFeeOperator;
        }

        public Double getTopPrice() {
            return topPrice;
        }

        public void setTopPrice(Double topPrice) {
            this.topPrice = topPrice;
        }
    }
}
