/*
 * Event wrapper with no setter; the payload is untyped, so receivers must cast it back.
 */
package com.altetro.bee.utils;

/**
 * 城市选择事件(粘性)，message 为所选的 ProvinceBean
 */
public class MessageCity {
    private Object message;

    public MessageCity(Object message) {
        this.message = message;
    }

    public Object getMessage() {
        return message;
    }
}
