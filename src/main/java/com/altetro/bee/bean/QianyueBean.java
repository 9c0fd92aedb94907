/*
 * Wraps the answer to an online signing request as an untyped data object, a message text and a
 * success flag.
 */
package com.altetro.bee.bean;

import java.io.Serializable;

/**
 * Response of the online signing request; data is not read.
 */
public class QianyueBean implements Serializable {

    /**
     * Typed as Object, so whatever value arrives is kept without a fixed shape.
     */
    private Object data;
    private String messages;
    /**
     * Boxed, so getSuccess returns null when it was never set.
     */
    private Boolean success;

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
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
}
