/*
 * Stand-in for com.baidu.ocr.sdk.model.ResponseResult (Baidu OCR Android SDK): the common base of
 * OCR results, holding the service's raw JSON answer.
 */
package com.baidu.ocr.sdk.model;

public class ResponseResult {

    private String jsonRes;

    public String getJsonRes() {
        return jsonRes;
    }
}
