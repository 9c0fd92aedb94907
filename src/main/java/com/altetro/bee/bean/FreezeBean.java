/*
 * Maps a paged response of frozen deposits: a data wrapper holds a count and a list of records,
 * each with vehicle and auction codes, freeze and unfreeze times and the frozen amount.
 */
package com.altetro.bee.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Page of frozen deposit records (parsed with fastjson).
 */
public class FreezeBean implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        /**
         * A primitive int read independently of list, so a missing key reads as 0 and nothing here
         * keeps it equal to list.size(); unlike list it is never null.
         */
        private int allCount;
        /**
         * Null when the response omits the key, so callers guard before iterating.
         */
        private List<ListBean> list;

        public int getAllCount() {
            return allCount;
        }

        public void setAllCount(int allCount) {
            this.allCount = allCount;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One frozen deposit record.
         */
        public static class ListBean implements Serializable {

            private String vehicleCode;
            private String auctionCode;
            private String frozenAt;
            /**
             * A string that stays null until set; the record never compares it with frozenAt.
             */
            private String unFrozenAt;
            /**
             * A primitive double, so a missing amount reads as 0.0 and cannot be told apart from a
             * real zero.
             */
            private double frozenAmount;

            public String getVehicleCode() {
                return vehicleCode;
            }

            public void setVehicleCode(String vehicleCode) {
                this.vehicleCode = vehicleCode;
            }

            public String getAuctionCode() {
                return auctionCode;
            }

            public void setAuctionCode(String auctionCode) {
                this.auctionCode = auctionCode;
            }

            public String getFrozenAt() {
                return frozenAt;
            }

            public void setFrozenAt(String frozenAt) {
                this.frozenAt = frozenAt;
            }

            public String getUnFrozenAt() {
                return unFrozenAt;
            }

            public void setUnFrozenAt(String unFrozenAt) {
                this.unFrozenAt = unFrozenAt;
            }

            public double getFrozenAmount() {
                return frozenAmount;
            }

            public void setFrozenAmount(double frozenAmount) {
                this.frozenAmount = frozenAmount;
            }
        }
    }
}
