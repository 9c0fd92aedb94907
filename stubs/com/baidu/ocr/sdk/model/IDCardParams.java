/*
 * Stand-in for com.baidu.ocr.sdk.model.IDCardParams (Baidu OCR Android SDK): the image file and
 * side ("front" / "back") of an ID card recognition request, which the stand-in OCR never reads.
 */
package com.baidu.ocr.sdk.model;

import java.io.File;

public class IDCardParams {

    public void setImageFile(File imageFile) {
    }

    public void setIdCardSide(String idCardSide) {
    }
}
