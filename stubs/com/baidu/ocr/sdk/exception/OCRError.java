/*
 * Stand-in for com.baidu.ocr.sdk.exception.OCRError (Baidu OCR Android SDK): why an OCR call
 * failed; getMessage() gives the text.
 */
package com.baidu.ocr.sdk.exception;

public class OCRError extends Exception {

    /** The code of the stand-in's only failure: the cloud service can't be reached here. */
    public static final int SERVICE_UNAVAILABLE = -1;

    private final int errorCode;

    public OCRError(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
