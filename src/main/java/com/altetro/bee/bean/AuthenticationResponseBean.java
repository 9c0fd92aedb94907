/*
 * Wraps the certification query reply: a success flag, a message, and the dealer's details in
 * data, which reuse RegisterRequestBean rather than a separate response type.
 */
package com.altetro.bee.bean;

import java.io.Serializable;

/**
 * Response of the car dealer certification query.
 */
public class AuthenticationResponseBean implements Serializable {

    private RegisterRequestBean data;
    private String message;
    /**
     * Stays false when the reply never sets it, as a Java boolean field defaults to false.
     */
    private boolean success;

    public RegisterRequestBean getData() {
        return data;
    }

    public void setData(RegisterRequestBean data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
