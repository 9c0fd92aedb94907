/*
 * Stand-in for com.baidu.ocr.sdk.OCR (Baidu OCR Android SDK). Baidu's OCR is a cloud service that
 * can't be reached here, so this is a plain stand-in: every recognition call answers the
 * listener's onError with an OCRError saying the service is not available, right away on the
 * calling thread. Callers then keep what the user typed.
 */
package com.baidu.ocr.sdk;

import android.content.Context;

import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.IDCardParams;
import com.baidu.ocr.sdk.model.IDCardResult;
import com.baidu.ocr.sdk.model.OcrRequestParams;
import com.baidu.ocr.sdk.model.OcrResponseResult;

public class OCR {

    private static final OCR sInstance = new OCR();

    private OCR() {
    }

    public static OCR getInstance(Context context) {
        return sInstance;
    }

    public void recognizeIDCard(IDCardParams param, OnResultListener<IDCardResult> listener) {
        listener.onError(unavailable());
    }

    public void recognizeBusinessLicense(OcrRequestParams param, OnResultListener<OcrResponseResult> listener) {
        listener.onError(unavailable());
    }

    public void recognizeVehicleLicense(OcrRequestParams param, OnResultListener<OcrResponseResult> listener) {
        listener.onError(unavailable());
    }

    private static OCRError unavailable() {
        return new OCRError("百度OCR识别服务在此不可用");
    }
}
