package com.brirafen.lxscreen.util

import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.os.Handler
import android.os.Looper
import android.util.Base64
import android.util.Log

import java.io.ByteArrayOutputStream
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Video frames as base64 PNG. Frames are read on a background thread; results reach the
 * listener through handler, on the main thread.
 * type 1: path is a local file; any other type: path is a network address.
 */
object MyScreenThumbnailUtils {

    val handler: Handler = Handler(Looper.getMainLooper())

    private var executor: ExecutorService? = null

    /** Reads the first frame of the video in the background and answers listener with its base64. */
    @Synchronized
    fun getVideoThumbToBase64(path: String, type: Int, listener: OnResultListener) {
        val service = executor ?: Executors.newSingleThreadExecutor()
        executor = service
        service.execute(VideoThumbToBase64Task(path, type, listener))
    }

    /** The first frame of the video, or null if it has none. */
    fun getVideoThumb(path: String, type: Int): Bitmap? {
        val retriever = open(path, type)
        try {
            return retriever.getFrameAtTime(0, MediaMetadataRetriever.OPTION_CLOSEST_SYNC)
        } finally {
            retriever.release()
        }
    }

    /** The frame at frameIndex, or null. */
    fun getVideoThumbByBitmap(path: String, frameIndex: Number, type: Int): Bitmap? {
        val retriever = open(path, type)
        try {
            return retriever.getFrameAtIndex(frameIndex.toInt())
        } finally {
            retriever.release()
        }
    }

    fun bitmapToBase64(bitmap: Bitmap): String {
        val out = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP)
    }

    /** Stops the background thread; frames still waiting are dropped and their results not delivered. */
    @Synchronized
    fun release(msg: String) {
        Log.i("lxscreen001", "release " + msg)
        executor?.shutdownNow()
        executor = null
        handler.removeCallbacksAndMessages(null)
    }

    private fun open(path: String, type: Int): MediaMetadataRetriever {
        val retriever = MediaMetadataRetriever()
        try {
            if (type == 1) {
                retriever.setDataSource(path)
            } else {
                retriever.setDataSource(path, HashMap<String, String>())
            }
        } catch (e: Exception) {
            retriever.release()
            throw e
        }
        return retriever
    }
}
