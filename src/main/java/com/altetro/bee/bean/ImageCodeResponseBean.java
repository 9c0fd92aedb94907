/*
 * Maps the captcha response: a data object with the image as base64 text and its key, plus message
 * text and a success flag.
 */
package com.altetro.bee.bean;

import java.io.Serializable;

/**
 * Response of the captcha image query.
 */
public class ImageCodeResponseBean implements Serializable {

    /**
     * Null when the response has no data object, so check it before reading the image or key.
     */
    private DataBean data;
    private String messages;
    private boolean success;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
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

    /**
     * The image and key belong together: the key sent back must come from the same response as the
     * image shown.
     */
    public static class DataBean implements Serializable {

        /**
         * Raw base64 of the captcha image.
         */
        private String imageBase64;
        /**
         * Captcha key sent back with the typed code.
         */
        private String key;

        public String getImageBase64() {
            return imageBase64;
        }

        public void setImageBase64(String imageBase64) {
            this.imageBase64 = imageBase64;
        }

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }
    }
}
