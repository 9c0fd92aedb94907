/*
 * Wraps the rule query result in a data, messages and success envelope; the nested bean carries
 * the deposit amount as text.
 */
package com.altetro.bee.bean.trade;

import java.io.Serializable;

/**
 * Response of the current trading rule query.
 */
public class CarRuleMoneyResponceBean implements Serializable {

    private CarRuleMoneyBean data;
    private String messages;
    /**
     * success is a primitive, so it reads false whenever it has not been set.
     */
    private boolean success;

    public CarRuleMoneyBean getData() {
        return data;
    }

    public void setData(CarRuleMoneyBean data) {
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
     * Static, so it can be created without an outer instance; value is a String, so any arithmetic
     * on the amount needs a parse first.
     */
    public static class CarRuleMoneyBean implements Serializable {

        /**
         * Required deposit per car, yuan.
         */
        private String value;

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
