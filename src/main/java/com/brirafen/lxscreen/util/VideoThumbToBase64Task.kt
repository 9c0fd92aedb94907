/*
 * Reads a thumbnail of the video at path, picked by type, on whatever thread runs this task, then
 * posts the outcome to MyScreenThumbnailUtils.handler so the listener gets code "0" with Base64 or
 * "-1".
 */
package com.brirafen.lxscreen.util

import android.util.Log

class VideoThumbToBase64Task(private val path: String, private val type: Int, private val listener: OnResultListener) : Runnable {
    override fun run() {
        try {
            Log.i("lxscreen001","1.1获取第一帧图片"+path)
            val videoThumb = MyScreenThumbnailUtils.getVideoThumb(path, type)
            Log.i("lxscreen001","1.1.1获取第一帧图片")

            MyScreenThumbnailUtils.handler.post {
                if (videoThumb != null) {
                    listener.success("0", MyScreenThumbnailUtils.bitmapToBase64(videoThumb))
                } else {
                    listener.fail("-1", "获取图片错误")
                }
            }

            // Logged right after posting, so this can print before the listener has been called on
            // the handler's thread.
            Log.i("lxscreen001","1.2获取第一帧图片")

        } catch (e: Exception) {
            MyScreenThumbnailUtils.handler.post {
                listener.fail("-1", e.message)
            }
        }
    }
}
