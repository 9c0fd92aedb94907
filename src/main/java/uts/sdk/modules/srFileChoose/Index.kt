/*
 * Lets the user pick any openable file with the system picker, copies it into the app cache, and
 * reports its size, cached path and name through the options callbacks. chooseFileFromModule
 * starts the picker with request code 100 and registers one activity-result listener. That
 * listener reads metadata through the ContentResolver, calls getFilePathFromUri, and then
 * unregisters itself. Errors while reading or copying map to the entry in chooseFileErrors, and a
 * cancel yields a plain text message. chooseFileFromModuleByJs adapts JSON-object options to the
 * same flow.
 */
package uts.sdk.modules.srFileChoose

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore

import io.dcloud.uts.Map
import io.dcloud.uts.UTSAndroid
import io.dcloud.uts._uA
import io.dcloud.uts.console
import io.dcloud.uts.plus
import io.dcloud.uts.toString

import java.io.InputStream

/**
 * Maps error codes to user messages. The lookup of 9010001 with !! below holds because this map's
 * one entry has that key.
 */
val chooseFileErrors: Map<Number, String> = Map(
    _uA(
        _uA(
            9010001,
            "读取所选文件失败，请重试"
        ),
    )
  )
  
  val callbackMap: Map<Number, ChooseFileOptions> = Map<Number, ChooseFileOptions>()
  val chooseFileFromModule: (
    options: ChooseFileOptions,
  ) -> Unit = { options ->
    val activity: Activity = UTSAndroid.getUniActivity() as Activity
    val intent: Intent = Intent(Intent.ACTION_GET_CONTENT)

    // Check for files of all types.
    intent.setType("*/*")

    // Limit to files that can be opened as a stream.
    intent.addCategory(Intent.CATEGORY_OPENABLE)

    activity.startActivityForResult(intent, 100)
    UTSAndroid.onAppActivityResult{ requestCode: Int, resultCode: Int, data: Intent? ->
      // Only request code 100, the one passed to startActivityForResult, is handled.
      if (requestCode == 100) {
        if (resultCode == Activity.RESULT_OK) {
          var fileUri: Uri? = null
          if (data != null) {
             fileUri = data.getData()
          }
          var size: Number = 0
          if (fileUri != null) {
              console.log("Selected File URI:" + fileUri)
              val projection = _uA(MediaStore.MediaColumns.DISPLAY_NAME)
              try {
                val uniActivity = UTSAndroid.getUniActivity()!!
                val contentResolver = uniActivity.getContentResolver()
                // 查询文件元数据

                val cursor = contentResolver.query(fileUri, projection.toTypedArray(), null, null, null)

                val name: String
                try {
                // When the query returns no row, size stays 0 and the copy below still runs, with
                // an empty name.
                if (cursor != null && cursor.moveToFirst()) {
                  val nameIndex = cursor.getColumnIndex(MediaStore.MediaColumns.DISPLAY_NAME)
                  // The projection requests only DISPLAY_NAME, so getColumnIndex returns -1 here
                  // unless the provider adds SIZE. In that case the size is counted from the
                  // stream instead.
                  val sizeIndex = cursor.getColumnIndex(MediaStore.MediaColumns.SIZE)
                  // 获取文件名
                  name = cursor.getString(nameIndex)
                  if(sizeIndex != -1){
                    // 获取文件大小 (单位: bytes)
                    size = cursor.getLong(sizeIndex)
                  } else {
                    // 如果 cursor 失败，尝试通过流计算
                    var inputStream: InputStream? = null
                    try {
                      inputStream = contentResolver.openInputStream(fileUri)!!
                      var total: Number = 0
                      val buffer = ByteArray(1024)
                      // Sums the count each read returns rather than the buffer length. For
                      // example, a 2500-byte file reads 1024, then 1024, then 452, for a total of
                      // 2500.
                      while (true) {
                        val bytesRead = inputStream.read(buffer)
                        if (bytesRead == -1) {
                          break
                        }
                        total = total.plus(bytesRead)
                      }
                      size = total
                    } catch (e: Throwable) {
                      // On a stream error, size keeps its earlier value of 0 and the flow still
                      // continues to the copy.
                      console.error("Failed to calculate file size via InputStream:", e)
                    } finally {
                      inputStream?.close()
                    }
                  }
                  console.log("File Size:" + size.toString(10) + " bytes")
                  console.log("File Name:" + name)
                } else {
                  name = ""
                }
                } finally {
                  // Closing in finally releases the cursor even when getString throws, before the
                  // error reaches the outer catch.
                  cursor?.close()
                }
            
                // The !! throws when the copy returns null. The throw is caught below and answered
                // with fail and complete.
                val path = getFilePathFromUri(uniActivity, fileUri, name)!!
                val result = ChooseFileResult(size, path, name)
                options.success?.invoke(result)
                options.complete?.invoke(result)
              }  catch (err: Throwable) {
                console.error("File Read Error:" + err)
                val readError = chooseFileErrors[9010001]!!
                options.fail?.invoke(readError)
                options.complete?.invoke(readError)
              }
          }
        } else {
          // On cancel, fail and complete are answered with the same text as the log.
          val canceled = "User canceled or failed"
          console.log(canceled)
          options.fail?.invoke(canceled)
          options.complete?.invoke(canceled)
        }
      }
      // Runs for every result delivered to this listener, including other request codes, so each
      // picker launch depends on its own call registering a new listener.
      UTSAndroid.offAppActivityResult()
    }
  }
  public fun chooseFileFromModuleByJs(
    options:ChooseFileOptionsJSONObject
  ) {
    // Wraps each JS callback in a lambda that forwards only when that callback is set.
    chooseFileFromModule(
      ChooseFileOptions(
        success = { result ->
          options.success?.invoke(result)
        },
        fail = { res ->
          options.fail?.invoke(res)
        },
        complete = { res ->
          options.complete?.invoke(res)
        },
      )
    )
  }
