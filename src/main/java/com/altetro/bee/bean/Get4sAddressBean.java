/*
 * Maps a simple response whose data string holds the address, beside message text and a success
 * flag.
 */
package com.altetro.bee.bean;

import java.io.Serializable;

/**
 * Response of the 4S store address query; data is the address.
 */
public class Get4sAddressBean implements Serializable {

    private String data;
    private String messages;
    /**
     * Primitive, so a response without this key reads as failure.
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
