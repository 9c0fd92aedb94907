/*
 * Stand-in for com.baidu.ocr.sdk.model.IDCardResult (Baidu OCR Android SDK): the result of an ID
 * card recognition; the raw JSON via getJsonRes().
 */
package com.baidu.ocr.sdk.model;

public class IDCardResult extends ResponseResult {
}
