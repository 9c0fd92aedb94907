/*
 * Holds the deposit account read from a reply's data object: a String id and five amounts as
 * doubles. The outer class has no fields of its own, so it serves only as the enclosing name for
 * DataBean.
 */
package com.altetro.bee.bean;

import java.io.Serializable;

/**
 * Deposit (保证金) info; callers read only its "data" object.
 */
public class BaoZhengJinBean implements Serializable {

    /**
     * The deposit account: id and amounts in yuan.
     */
    public static class DataBean implements Serializable {

        private String depositId;
        /**
         * The amounts are doubles, so yuan values such as 0.1 are held in binary floating point
         * and can show small rounding errors when summed or printed without formatting.
         */
        private double balance;
        /**
         * Each amount defaults to 0.0 when never set, which cannot be told apart from a real zero.
         */
        private double minAmount;
        private double joinAmount;
        private double frozenAmount;
        private double unfrozenAmount;

        public String getDepositId() {
            return depositId;
        }

        public void setDepositId(String depositId) {
            this.depositId = depositId;
        }

        public double getBalance() {
            return balance;
        }

        public void setBalance(double balance) {
            this.balance = balance;
        }

        public double getMinAmount() {
            return minAmount;
        }

        public void setMinAmount(double minAmount) {
            this.minAmount = minAmount;
        }

        public double getJoinAmount() {
            return joinAmount;
        }

        public void setJoinAmount(double joinAmount) {
            this.joinAmount = joinAmount;
        }

        public double getFrozenAmount() {
            return frozenAmount;
        }

        public void setFrozenAmount(double frozenAmount) {
            this.frozenAmount = frozenAmount;
        }

        public double getUnfrozenAmount() {
            return unfrozenAmount;
        }

        public void setUnfrozenAmount(double unfrozenAmount) {
            this.unfrozenAmount = unfrozenAmount;
        }
    }
}
