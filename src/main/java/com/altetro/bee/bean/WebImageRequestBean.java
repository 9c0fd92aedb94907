package com.altetro.bee.bean;

import java.io.Serializable;

/**
 * Element type of the image list of the H5 vehicle edit/inspect pages; no member is used.
 */
public class WebImageRequestBean implements Serializable {
}
