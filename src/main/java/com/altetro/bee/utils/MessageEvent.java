/*
 * Event wrapper carrying one string, set in the constructor and read back unchanged.
 */
package com.altetro.bee.utils;

/**
 * 搜索框输入事件，message 为搜索内容
 */
public class MessageEvent {
    private String message;

    public MessageEvent(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
