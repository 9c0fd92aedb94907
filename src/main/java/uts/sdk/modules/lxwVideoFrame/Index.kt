/*
 * Extracts a thumbnail from a video and reports the outcome as OnVideoFrameObjct values through
 * the caller's success, fail and complete callbacks. callVideoFrameInfo checks the input and hands
 * the work to MyScreenThumbnailUtils with an OnLXScreenListener, which answers later. Failures
 * found before or during that handoff are answered here directly. The builders fix the shape of
 * each result: code 0 or -1, the path in data and the payload in data2.
 */
package uts.sdk.modules.lxwVideoFrame

import com.brirafen.lxscreen.util.MyScreenThumbnailUtils

import io.dcloud.uts.console
import io.dcloud.uts.plus

import java.io.File

public fun lxwSuccess(path: String, data: String): OnVideoFrameObjct {
  return OnVideoFrameObjct(
    code = 0,
    msg = "成功",
    data = path,
    data2 = data
  )
}
public fun lxwAfter(path:String, data: String): OnVideoFrameObjct {
  return lxwReqAfter(path, data, "检查文件格式或时长")
}
public fun lxwReqAfter(path:String, data: String, msg:String): OnVideoFrameObjct {
  return OnVideoFrameObjct(
    code = -1,
    msg = msg,
    data = path,
    data2 = data
  )
}
//  获取视频首帧
public fun callVideoFrameInfo(
  options:GetBatteryInfoOptions
){
  val videoPath = options.data.path
  // type is turned into text with plus("") and parsed with toInt, so a value of 1 yields 1.
  val type = options.data.type.plus("").toInt()
  console.log("run cvfi path : ${options.data.path}")
  val videoFile:File = File(videoPath)
  try{
    // Only type 1 requires an existing file at the path; any other type reaches the utility
    // without this check.
    if(type!=1 || videoFile.exists()){
        MyScreenThumbnailUtils.getVideoThumbToBase64(
          videoPath, 
          type, 
          OnLXScreenListener(options)
        )
    }else{
      val fail = options.fail
      if (fail != null) {
        fail?.invoke(
          lxwReqAfter(
            videoPath, "", "查找文件失败"
          )
        )
      }
      options.complete?.invoke(lxwReqAfter(videoPath, "", "查找文件失败"))
    }
  } catch (e: Throwable) {
    // Reached when the handoff itself throws; the reply carries the generic format-or-duration
    // message.
    val fail = options.fail
    if (fail != null) {
      fail?.invoke(
        lxwAfter(
          videoPath, ""
        )
      )
    }
    options.complete?.invoke(lxwAfter(videoPath, ""))
  }
  return
}
public fun releaseVideoFrame(){
  MyScreenThumbnailUtils.release("")
}

public fun callVideoFrameInfoByJs(
  options:GetBatteryInfoOptionsJSONObject 
){
  // Each wrapper lambda forwards to the JS-side callback only when one was supplied, so both call
  // styles share one path.
  callVideoFrameInfo(GetBatteryInfoOptions(
    data= options.data, 
    success = {
      var success = options.success
      if (success != null) {
        success?.invoke(it)
      }
    },
    fail = {
      var fail = options.fail
      if (fail != null) {
        fail?.invoke(it)
      }
    },
    complete = {
      var complete = options.complete
      if (complete != null) {
        complete?.invoke(it)
      }
    }
  ))
}

public fun releaseVideoFrameByJs(){
  releaseVideoFrame()
}
