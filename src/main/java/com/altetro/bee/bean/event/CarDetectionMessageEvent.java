/*
 * Serializable object holding one message string, with no declared constructor or accessors.
 */
package com.altetro.bee.bean.event;

import java.io.Serializable;

public class CarDetectionMessageEvent implements Serializable {

    private String message;

}
