// Stands in for the uni-app host runtime's console (io.dcloud.uts.console), which no registry
// serves: writes its arguments, joined by spaces, to the Android log.
package io.dcloud.uts

import android.util.Log

object console {

    private const val TAG = "console"

    fun log(vararg args: Any?) {
        Log.i(TAG, args.joinToString(" "))
    }

    fun error(vararg args: Any?) {
        Log.e(TAG, args.joinToString(" "))
    }
}
