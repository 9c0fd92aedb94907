/*
 * Carries the detail of one trade inside a data wrapper: goods and seller names, trade number,
 * date and time, a type description, the amount and a status code. data is null when the response
 * lacks it, so callers check it before reading any field.
 */
package com.altetro.bee.bean;

import java.io.Serializable;

/**
 * Detail of one wallet trade (parsed with fastjson).
 */
public class DetailMingXiBean implements Serializable {

    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data implements Serializable {

        private String goodsName;
        private String tradeNo;
        /**
         * Date and time arrive as two separate strings; no format is checked and nothing here
         * joins them.
         */
        private String tradeDate;
        private String tradeTime;
        private String tradeTypeDesc;
        /**
         * A Double, so it is null when absent; unboxing it for arithmetic or formatting without a
         * check throws NullPointerException.
         */
        private Double amount;
        private String sellerName;
        /**
         * 0 银行处理中, 1 交易成功, 2 交易失败.
         */
        private Integer tradeStatus;

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public String getTradeNo() {
            return tradeNo;
        }

        public void setTradeNo(String tradeNo) {
            this.tradeNo = tradeNo;
        }

        public String getTradeDate() {
            return tradeDate;
        }

        public void setTradeDate(String tradeDate) {
            this.tradeDate = tradeDate;
        }

        public String getTradeTime() {
            return tradeTime;
        }

        public void setTradeTime(String tradeTime) {
            this.tradeTime = tradeTime;
        }

        public String getTradeTypeDesc() {
            return tradeTypeDesc;
        }

        public void setTradeTypeDesc(String tradeTypeDesc) {
            this.tradeTypeDesc = tradeTypeDesc;
        }

        public Double getAmount() {
            return amount;
        }

        public void setAmount(Double amount) {
            this.amount = amount;
        }

        public String getSellerName() {
            return sellerName;
        }

        public void setSellerName(String sellerName) {
            this.sellerName = sellerName;
        }

        public Integer getTradeStatus() {
            return tradeStatus;
        }

        public void setTradeStatus(Integer tradeStatus) {
            this.tradeStatus = tradeStatus;
        }
    }
}
