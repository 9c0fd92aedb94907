/*
 * Holds a text payload, a message text and a success flag, each with a plain getter and setter.
 */
package com.altetro.bee.bean;

import java.io.Serializable;

/**
 * Response whose data is a text shown to the user.
 */
public class ResponseDataBean implements Serializable {

    private String data;
    private String messages;
    /**
     * A primitive boolean, so an answer without this key reads as false.
     */
    private boolean success;

    public String getData() {
        return data;
    }

    public void setData(String data) {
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
}
