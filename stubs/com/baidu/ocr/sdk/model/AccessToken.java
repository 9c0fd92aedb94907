/*
 * Stand-in for com.baidu.ocr.sdk.model.AccessToken (Baidu OCR Android SDK): the result type of
 * OCR.initAccessToken / initAccessTokenWithAkSk. The stand-in never issues one.
 */
package com.baidu.ocr.sdk.model;

public class AccessToken {
}
