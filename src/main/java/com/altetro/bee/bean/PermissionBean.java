/*
 * Wraps a role permission answer: a DataBean holding the seller flag, plus a message text and a
 * success flag, each with a plain getter and setter.
 */
package com.altetro.bee.bean;

import java.io.Serializable;

/**
 * Response of the role permission query.
 */
public class PermissionBean implements Serializable {

    private DataBean data;
    private String messages;
    /**
     * A primitive boolean, so an answer without this key reads as false.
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

    /**
     * seller false blocks creating and selling cars.
     */
    public static class DataBean implements Serializable {

        /**
         * Defaults to false when never set, which is the same value as the blocking case.
         */
        private boolean seller;

        public boolean isSeller() {
            return seller;
        }

        public void setSeller(boolean seller) {
            this.seller = seller;
        }
    }
}
