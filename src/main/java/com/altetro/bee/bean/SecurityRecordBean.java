/*
 * Nests three serialisable levels: the outer bean wraps a DataBean, which holds a total count and
 * one page of ListBean withdrawal entries. The count and the entries are set separately, so
 * allCount can be larger than the list when only one page is held. Each getter returns null, or 0
 * for the count, until its field is set.
 */
package com.altetro.bee.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Page of deposit withdrawal records (parsed with fastjson).
 */
public class SecurityRecordBean implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        /**
         * An int that defaults to 0 when never set; it is kept apart from list and not derived
         * from the list's size.
         */
        private int allCount;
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
         * One deposit withdrawal application.
         */
        public static class ListBean implements Serializable {

            /**
             * A double, so amounts carry binary rounding; for example, 0.1 plus 0.2 gives
             * 0.30000000000000004, which matters if entries are summed or formatted.
             */
            private double changeAmount;
            private String exactChangeAt;
            /**
             * "待审核", "通过" or "拒绝".
             */
            private String checkStatus;
            /**
             * The refund description and the review remark are free text kept apart from
             * checkStatus; nothing here keeps them consistent.
             */
            private String refundStatusDesc;
            private String checkRemark;

            public double getChangeAmount() {
                return changeAmount;
            }

            public void setChangeAmount(double changeAmount) {
                this.changeAmount = changeAmount;
            }

            public String getExactChangeAt() {
                return exactChangeAt;
            }

            public void setExactChangeAt(String exactChangeAt) {
                this.exactChangeAt = exactChangeAt;
            }

            public String getCheckStatus() {
                return checkStatus;
            }

            public void setCheckStatus(String checkStatus) {
                this.checkStatus = checkStatus;
            }

            public String getRefundStatusDesc() {
                return refundStatusDesc;
            }

            public void setRefundStatusDesc(String refundStatusDesc) {
                this.refundStatusDesc = refundStatusDesc;
            }

            public String getCheckRemark() {
                return checkRemark;
            }

            public void setCheckRemark(String checkRemark) {
                this.checkRemark = checkRemark;
            }
        }
    }
}
