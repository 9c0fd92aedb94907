/*
 * Wraps a signing-state answer: a DataBean holding two int states, a message text and a success
 * flag, each reached through a plain getter and setter.
 */
package com.altetro.bee.bean;

import java.io.Serializable;

/**
 * Response of the signing state query.
 */
public class MyQian implements Serializable {

    private DataBean data;
    private String messages;
    /**
     * A boxed Boolean, so getSuccess returns null when it was never set, and unboxing that null in
     * a condition would throw.
     */
    private Boolean success;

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

    public Boolean getSuccess() {
        return success;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }

    /**
     * Signing states: 0 未签约, 1 已签约.
     */
    public static class DataBean implements Serializable {

        /**
         * Primitive ints, so a state that is never set reads as 0.
         */
        private int signState;
        private int serviceSignState;

        public int getSignState() {
            return signState;
        }

        public void setSignState(int signState) {
            this.signState = signState;
        }

        public int getServiceSignState() {
            return serviceSignState;
        }

        public void setServiceSignState(int serviceSignState) {
            this.serviceSignState = serviceSignState;
        }
    }
}
