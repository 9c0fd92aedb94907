package uts.sdk.modules.lxwVideoFrame

/**
 * The video a page asks about: path is a local file when type is 1, otherwise an address the
 * thumbnail utility opens itself. type may come as a number or a string ("1").
 */
open class VideoFrameData(
  open var path: String,
  open var type: Any
)

/**
 * Result handed to success and fail: code 0 success, -1 failure; data is the video path and data2
 * the image ("data:image/png;base64,...") or "".
 */
open class OnVideoFrameObjct(
  open var code: Number,
  open var msg: String,
  open var data: String,
  open var data2: String
)

/** Options of callVideoFrameInfo. */
open class GetBatteryInfoOptions(
  open var data: VideoFrameData,
  open var success: ((res: OnVideoFrameObjct) -> Unit)? = null,
  open var fail: ((res: OnVideoFrameObjct) -> Unit)? = null,
  open var complete: ((res: OnVideoFrameObjct) -> Unit)? = null
)

/** Options of callVideoFrameInfoByJs, as a uni-app page passes them: {data:{path,type},success,fail,complete}. */
open class GetBatteryInfoOptionsJSONObject(
  open var data: VideoFrameData,
  open var success: ((res: OnVideoFrameObjct) -> Unit)? = null,
  open var fail: ((res: OnVideoFrameObjct) -> Unit)? = null,
  open var complete: ((res: OnVideoFrameObjct) -> Unit)? = null
)
