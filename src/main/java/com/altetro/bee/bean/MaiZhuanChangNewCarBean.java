/*
 * Carries a session name and a quotations value as text, with plain getters and setters and no
 * checks.
 */
package com.altetro.bee.bean;

import java.io.Serializable;

public class MaiZhuanChangNewCarBean implements Serializable {

    /**
     * Unset fields stay null, and quotations is never parsed into a number.
     */
    private String quotations;
    private String sessionName;

    public String getQuotations() {
        return quotations;
    }

    public void setQuotations(String quotations) {
        this.quotations = quotations;
    }

    public String getSessionName() {
        return sessionName;
    }

    public void setSessionName(String sessionName) {
        this.sessionName = sessionName;
    }
}
