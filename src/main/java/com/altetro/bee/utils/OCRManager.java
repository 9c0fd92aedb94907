/*
 * Wraps the Baidu OCR SDK calls for business and vehicle licences. Each recognize method builds
 * request params from an image file path and runs the SDK's singleton recognizer. It then forwards
 * the success or error straight into an OCRCallBack. The getResult overloads pull the raw JSON
 * text from a finished result.
 */
package com.altetro.bee.utils;

import android.content.Context;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.IDCardResult;
import com.baidu.ocr.sdk.model.OcrRequestParams;
import com.baidu.ocr.sdk.model.OcrResponseResult;

import java.io.File;

/**
 * 百度 OCR 识别：营业执照、行驶证
 */
public class OCRManager {

    /**
     * 识别结果回调
     */
    public interface OCRCallBack<T> {
        /**
         * Runs on whatever thread the SDK delivers its listener on, since nothing here switches
         * threads.
         */
        void succeed(T result);

        void failed(OCRError error);
    }

    /**
     * 识别营业执照
     */
    public static void recognizeBusinessLicense(Context context, String filePath, final OCRCallBack<OcrResponseResult> callBack) {
        OcrRequestParams param = new OcrRequestParams();
        // callBack is used without a null check, so callers must always pass one.
        param.setImageFile(new File(filePath));
        OCR.getInstance(context).recognizeBusinessLicense(param, new OnResultListener<OcrResponseResult>() {
            @Override
            public void onResult(OcrResponseResult result) {
                callBack.succeed(result);
            }

            @Override
            public void onError(OCRError error) {
                callBack.failed(error);
            }
        });
    }

    /**
     * 识别行驶证
     */
    public static void recognizeVehicleLicense(Context context, String filePath, final OCRCallBack<OcrResponseResult> callBack) {
        OcrRequestParams param = new OcrRequestParams();
        // Same flow as the business licence call; only the SDK method differs.
        param.setImageFile(new File(filePath));
        OCR.getInstance(context).recognizeVehicleLicense(param, new OnResultListener<OcrResponseResult>() {
            @Override
            public void onResult(OcrResponseResult result) {
                callBack.succeed(result);
            }

            @Override
            public void onError(OCRError error) {
                callBack.failed(error);
            }
        });
    }

    /**
     * 识别结果的原始 JSON(含 words_result)
     */
    public static String getResult(OcrResponseResult result) {
        return result.getJsonRes();
    }

    /**
     * 身份证识别结果的原始 JSON(含 words_result)
     */
    public static String getResult(IDCardResult result) {
        return result.getJsonRes();
    }
}
