/*
 * Holds one parameter row as a title and its value, both plain strings with no checks, so either
 * stays null until its setter runs.
 */
package com.altetro.bee.bean;

import java.io.Serializable;

/**
 * One editable vehicle parameter row.
 */
public class CarItemInfoBean implements Serializable {

    private String title;
    private String value;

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
