/*
 * Helpers for local image files: a size check against a megabyte limit, and JPEG re-compression
 * that falls back to the source path when decoding or writing fails.
 */
package com.altetro.bee.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 本地图片文件工具
 */
public class SDCardUtils {

    /**
     * 文件大小是否超过 sizeMb 兆
     */
    public static boolean isGreaterThan(String path, int sizeMb) {
        File file = new File(path);
        // The 1024L factors make the product a long, so a limit of 2 compares against 2097152
        // bytes without int overflow; a missing file has length 0.
        return file.length() > sizeMb * 1024L * 1024L;
    }

    /**
     * 把图片 srcPath 按 quality 压缩为 JPEG 写到 outPath，返回压缩后的路径；
     * 图片无法读取或写入失败时返回原路径
     */
    public static String compressNormalImage(String srcPath, String outPath, int quality) {
        Bitmap bitmap = BitmapFactory.decodeFile(srcPath);
        if (bitmap == null) {
            return srcPath;
        }
        try (FileOutputStream out = new FileOutputStream(outPath)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
            out.flush();
        } catch (IOException e) {
            e.printStackTrace();
            return srcPath;
        } finally {
            // Runs on both the success and IOException paths, so the decoded bitmap is always
            // freed before returning.
            bitmap.recycle();
        }
        return outPath;
    }
}
