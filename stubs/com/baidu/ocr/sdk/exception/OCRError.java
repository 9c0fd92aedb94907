/*
 * Stand-in for com.baidu.ocr.sdk.exception.OCRError (Baidu OCR Android SDK): why an OCR call
 * failed; getMessage() gives the text.
 */
package com.baidu.ocr.sdk.exception;

public class OCRError extends Exception {

    public OCRError(String message) {
        super(message);
    }
}
