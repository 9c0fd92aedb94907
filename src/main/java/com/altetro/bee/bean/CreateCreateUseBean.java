package com.altetro.bee.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Vehicle categories the seller may create.
 */
public class CreateCreateUseBean implements Serializable {

    private List<DataBean> data;
    private String messages;
    private boolean success;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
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
     * One vehicle category the seller may create; passed on as the Serializable extra carData.
     */
    public static class DataBean implements Serializable {

        /**
         * "置换车", "自有二手车" or "新车".
         */
        private String label;
        /**
         * vehicleCategory as a numeric string.
         */
        private String value;

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
