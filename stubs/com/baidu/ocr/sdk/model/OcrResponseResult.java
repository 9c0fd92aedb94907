/*
 * Stand-in for com.baidu.ocr.sdk.model.OcrResponseResult (Baidu OCR Android SDK): the result of a
 * general recognition (business licence, vehicle licence); the raw JSON via getJsonRes().
 */
package com.baidu.ocr.sdk.model;

public class OcrResponseResult extends ResponseResult {
}
