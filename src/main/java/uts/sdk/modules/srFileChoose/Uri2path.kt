package uts.sdk.modules.srFileChoose

import android.content.Context
import android.net.Uri

import java.io.File
import java.io.FileOutputStream
import java.io.InputStream

fun getFilePathFromUri(context: Context, uri: Uri, fileName:String = "temp_${System.currentTimeMillis()}.tmp"): String? {
    val file = File(context.cacheDir, fileName)

    return try {
        val baseDir = context.cacheDir.canonicalFile
        // Rejects any name that resolves anywhere but directly under cacheDir. For example,
        // "a/b.txt" has the canonical parent cacheDir/a, so null is returned before any stream
        // opens.
        if (file.canonicalFile.parentFile != baseDir) {
            return null
        }
        // 1. 打开输入流
        val inputStream: InputStream = context.contentResolver.openInputStream(uri) ?: return null
        // 2. 打开输出流并拷贝数据
        inputStream.use { input ->
            FileOutputStream(file).use { output ->
                input.copyTo(output)
            }
        }
        "file://"+ file.absolutePath
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}
