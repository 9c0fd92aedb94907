/*
 * Holds two flags and a message text: success for the call as a whole and data for the action
 * itself.
 */
package com.altetro.bee.bean.trade;

import java.io.Serializable;

/**
 * Response of close/activate/dismount; data true = done.
 */
public class CloseRequestBean implements Serializable {

    /**
     * Both flags are primitives, so an unset value reads as false, the same as a refused action.
     */
    private boolean data;
    private String messages;
    private boolean success;

    public boolean isData() {
        return data;
    }

    public void setData(boolean data) {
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
