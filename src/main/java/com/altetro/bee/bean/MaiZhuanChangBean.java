/*
 * Holds a session name and a quotations value, both as nullable text, set and read through plain
 * accessors with no conversion.
 */
package com.altetro.bee.bean;

import java.io.Serializable;

public class MaiZhuanChangBean implements Serializable {

    /**
     * quotations is a String here, unlike the int of the same name in MaiJingjiaZhunbeiBean.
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
