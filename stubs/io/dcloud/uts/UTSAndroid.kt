// Stands in for the uni-app host runtime (io.dcloud.uts.UTSAndroid), which no registry serves.
// Only what the uts plug-ins call, plus the two calls a host makes: setUniActivity (the activity
// the plug-ins work in) and dispatchActivityResult (from that activity's onActivityResult).
package io.dcloud.uts

import android.app.Activity
import android.content.Intent

object UTSAndroid {

    private var uniActivity: Activity? = null

    private val activityResultCallbacks = ArrayList<(Int, Int, Intent?) -> Unit>()

    /** Host side: the activity that getUniActivity() answers. */
    @JvmStatic
    fun setUniActivity(activity: Activity?) {
        uniActivity = activity
    }

    @JvmStatic
    fun getUniActivity(): Activity? {
        return uniActivity
    }

    /** Registers a callback for the results the host's activity receives. */
    @JvmStatic
    fun onAppActivityResult(callback: (requestCode: Int, resultCode: Int, data: Intent?) -> Unit) {
        activityResultCallbacks.add(callback)
    }

    /** Removes every registered activity result callback. */
    @JvmStatic
    fun offAppActivityResult() {
        activityResultCallbacks.clear()
    }

    /**
     * Host side: called from the uni activity's onActivityResult. Hands the result to every
     * registered callback (a callback may unregister itself while it runs).
     */
    @JvmStatic
    fun dispatchActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        for (callback in ArrayList(activityResultCallbacks)) {
            callback(requestCode, resultCode, data)
        }
    }
}
