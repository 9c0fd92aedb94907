/*
 * Stand-in for com.baidu.ocr.sdk.model.OcrRequestParams (Baidu OCR Android SDK): the image file
 * of a general recognition request, which the stand-in OCR never reads.
 */
package com.baidu.ocr.sdk.model;

import java.io.File;

public class OcrRequestParams {

    public void setImageFile(File imageFile) {
    }
}
