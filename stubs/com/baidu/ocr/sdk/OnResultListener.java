/*
 * Stand-in for com.baidu.ocr.sdk.OnResultListener (Baidu OCR Android SDK): the answer to an OCR
 * call. With the stand-in OCR only onError is ever called.
 */
package com.baidu.ocr.sdk;

import com.baidu.ocr.sdk.exception.OCRError;

public interface OnResultListener<T> {

    void onResult(T result);

    void onError(OCRError error);
}
