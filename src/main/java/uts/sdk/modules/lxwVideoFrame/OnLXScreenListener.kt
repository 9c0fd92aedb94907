/*
 * Receives the thumbnail utility's later answer and turns it into OnVideoFrameObjct replies for
 * the stored options. Each outcome calls the matching success or fail callback first and then
 * complete, with the same content.
 */
package uts.sdk.modules.lxwVideoFrame

import com.brirafen.lxscreen.util.OnResultListener

open class OnLXScreenListener(
  open var opt: GetBatteryInfoOptions
) : OnResultListener() {

  override fun success(code: String, msg: String) {
    // msg carries the base64-encoded thumbnail
    val thumbPathBase64 = "data:image/png;base64,${msg}"
    var success = this.opt.success
    if (success != null) {
      success?.invoke(
          lxwSuccess(
            this.opt.data.path, thumbPathBase64
          )
      )
    }
    this.opt.complete?.invoke(lxwSuccess(this.opt.data.path, thumbPathBase64))
    return
  }

  override fun fail(code: String, msg: String) {
    var fail = this.opt.fail
    if (fail != null) {
      fail?.invoke(
        lxwReqAfter(this.opt.data.path, "", msg)
      )
    }
    this.opt.complete?.invoke(lxwReqAfter(this.opt.data.path, "", msg))
  }
}
