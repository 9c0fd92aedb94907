/*
 * Gets a frame of the video at path, chosen by frameIndex and type, on whatever thread runs this
 * task, then posts the result to MyScreenThumbnailUtils.handler so the listener answers there:
 * code "0" with Base64, otherwise "-1".
 */
package com.brirafen.lxscreen.util

class VideoByTimeToBase64Task(private val path: String,private val frameIndex:Number, private val type: Int, private val listener: OnResultListener) : Runnable {
    override fun run() {
        try {
            val videoThumbByBitmap = MyScreenThumbnailUtils.getVideoThumbByBitmap(path,frameIndex, type)
            MyScreenThumbnailUtils.handler.post {
                if (videoThumbByBitmap != null) {
                    // Base64 encoding runs inside the posted block, so an exception from it is not
                    // caught by this try.
                    listener.success("0", MyScreenThumbnailUtils.bitmapToBase64(videoThumbByBitmap))
                } else {
                    listener.fail("-1", "获取图片错误")
                }
            }
        } catch (e: Exception) {
            MyScreenThumbnailUtils.handler.post {
                listener.fail("-1", e.message)
            }
        }
    }
}
