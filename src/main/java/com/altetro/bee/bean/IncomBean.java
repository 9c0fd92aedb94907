/*
 * Maps a paged response of deposit changes: a data wrapper holds a count and a list of records,
 * each with an operation type, remark, time and amount. It has the same shape as FreezeBean but
 * its own nested types, so neither can be cast to the other.
 */
package com.altetro.bee.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Page of deposit change records (parsed with fastjson).
 */
public class IncomBean implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        /**
         * Primitive, so a missing key reads as 0; it is separate from list and never checked
         * against list.size().
         */
        private int allCount;
        /**
         * Null if the key is absent; guard before iterating.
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
         * One deposit change record.
         */
        public static class ListBean implements Serializable {

            /**
             * "充值", "提取" or "扣除".
             */
            private String operationType;
            private String applyRemark;
            private String exactChangeAt;
            /**
             * A primitive double, so a missing amount reads as 0.0; nothing here ties its sign to
             * operationType.
             */
            private double changeAmount;

            public String getOperationType() {
                return operationType;
            }

            public void setOperationType(String operationType) {
                this.operationType = operationType;
            }

            public String getApplyRemark() {
                return applyRemark;
            }

            public void setApplyRemark(String applyRemark) {
                this.applyRemark = applyRemark;
            }

            public String getExactChangeAt() {
                return exactChangeAt;
            }

            public void setExactChangeAt(String exactChangeAt) {
                this.exactChangeAt = exactChangeAt;
            }

            public double getChangeAmount() {
                return changeAmount;
            }

            public void setChangeAmount(double changeAmount) {
                this.changeAmount = changeAmount;
            }
        }
    }
}
