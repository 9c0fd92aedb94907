/*
 * Stand-in for com.baidu.ocr.sdk.model.OcrRequestParams (Baidu OCR Android SDK): the image file
 * and options of a general recognition request.
 */
package com.baidu.ocr.sdk.model;

import java.io.File;

public class OcrRequestParams {

    private File imageFile;

    public File getImageFile() {
        return imageFile;
    }

    public void setImageFile(File imageFile) {
        this.imageFile = imageFile;
    }
}
