/*
 * Holds one page of ledger trades as three nested serialisable levels: the outer bean wraps a Data
 * holder, and that holder's list carries one Item per trade. Each level is only a field with a
 * getter and a setter. A caller reaches a trade through getData().getList(), and either step
 * returns null when that level was never set.
 */
package com.altetro.bee.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Page of wallet trades (parsed with fastjson).
 */
public class MingxiBean implements Serializable {

    /**
     * Stays null until setData is called; nothing here creates a default Data.
     */
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data implements Serializable {

        private List<Item> list;

        public List<Item> getList() {
            return list;
        }

        public void setList(List<Item> list) {
            this.list = list;
        }

        /**
         * One trade of the ledger.
         */
        public static class Item implements Serializable {

            /**
             * A primitive int, so an id that is never set reads as 0, not null, unlike
             * tradeStatus, which is boxed.
             */
            private int id;
            private String tradeNo;
            private String goodsName;
            private String tradeDate;
            /**
             * 0 银行处理中, 1 交易成功, 2 交易失败.
             */
            private Integer tradeStatus;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getTradeNo() {
                return tradeNo;
            }

            public void setTradeNo(String tradeNo) {
                this.tradeNo = tradeNo;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public void setGoodsName(String goodsName) {
                this.goodsName = goodsName;
            }

            public String getTradeDate() {
                return tradeDate;
            }

            public void setTradeDate(String tradeDate) {
                this.tradeDate = tradeDate;
            }

            public Integer getTradeStatus() {
                return tradeStatus;
            }

            public void setTradeStatus(Integer tradeStatus) {
                this.tradeStatus = tradeStatus;
            }
        }
    }
}
