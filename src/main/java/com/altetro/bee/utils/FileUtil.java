/*
 * Returns the fixed pic.jpg path in app-private storage, so every caller shares one file.
 */
package com.altetro.bee.utils;

import android.content.Context;

import java.io.File;

/**
 * 拍照(百度 OCR 相机)保存的图片文件
 */
public class FileUtil {
    public static File getSaveFile(Context context) {
        return new File(context.getFilesDir(), "pic.jpg");
    }
}
