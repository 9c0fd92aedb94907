/*
 * Pairs a label with its text value for one summary row; the constructor sets both and the setters
 * can replace either one later.
 */
package com.altetro.bee.bean.trade;

import java.io.Serializable;

/**
 * One label/value row of the trading pattern summary.
 */
public class BottomBean implements Serializable {

    private String title;
    private String value;

    public BottomBean(String title, String value) {
        this.title = title;
        this.value = value;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
