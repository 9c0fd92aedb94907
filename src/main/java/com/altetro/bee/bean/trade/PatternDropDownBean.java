/*
 * Carries the list of selectable trading patterns inside a data, messages and success envelope;
 * each entry pairs an id with its display name.
 */
package com.altetro.bee.bean.trade;

import java.io.Serializable;
import java.util.List;

/**
 * Trading patterns to choose from.
 */
public class PatternDropDownBean implements Serializable {

    /**
     * data stays null until it is set, so a caller has to treat an absent list and an empty list
     * as different cases.
     */
    private List<PatternBean> data;
    private String messages;
    private boolean success;

    public List<PatternBean> getData() {
        return data;
    }

    public void setData(List<PatternBean> data) {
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
     * Static nested, so it can be created on its own; key and value are both plain Strings.
     */
    public static class PatternBean implements Serializable {

        /**
         * Pattern id.
         */
        private String key;
        /**
         * Pattern name.
         */
        private String value;

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
