/*
 * Carries one series entry as its id, display name and image address, all strings that stay null
 * until set; the id is kept as text and no format is checked.
 */
package com.altetro.bee.bean;

import java.io.Serializable;

/**
 * A car series of the catalog.
 */
public class CarXiBean implements Serializable {

    private String id;
    private String name;
    private String imageUrl;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
