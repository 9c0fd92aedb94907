/*
 * Stand-in for com.baidu.ocr.sdk.model.IDCardParams (Baidu OCR Android SDK): the image file and
 * side ("front" / "back") of an ID card recognition request.
 */
package com.baidu.ocr.sdk.model;

import java.io.File;

public class IDCardParams {

    private File imageFile;
    private String idCardSide;

    public File getImageFile() {
        return imageFile;
    }

    public void setImageFile(File imageFile) {
        this.imageFile = imageFile;
    }

    public void setIdCardSide(String idCardSide) {
        this.idCardSide = idCardSide;
    }
}
