/*
 * Maps a response that lists vehicle categories shown as tabs, with a success flag and message
 * text beside the list; each entry pairs a display label with a value string.
 */
package com.altetro.bee.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Vehicle categories the user may manage (tabs of the car management page).
 */
public class CarTabResponseBean implements Serializable {

    private List<CarTabBean> data;
    private String messages;
    /**
     * A primitive, so a response without this key leaves it false, which reads the same as an
     * explicit failure.
     */
    private boolean success;

    public List<CarTabBean> getData() {
        return data;
    }

    public void setData(List<CarTabBean> data) {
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

    public static class CarTabBean implements Serializable {

        /**
         * "置换车", "自有二手车" or "新车".
         */
        private String label;
        /**
         * Kept as a string; nothing in this class ties a value to a particular label.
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
