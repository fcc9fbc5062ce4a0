/*
 * Shows a long "app moved to background" toast 500 ms after delayNotify is called, and
 * removeNotify cancels it if it is still pending. One shared instance holds at most one pending
 * runnable, because each delayNotify first removes the previous one.
 */
package com.fenvetix.ytk.util

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.widget.Toast

/**
 * 防界面劫持: 应用页面被切到后台时提示用户
 */
class AntiHijackUtil private constructor() {
    private val handler = Handler(Looper.getMainLooper())
    private var notify: Runnable? = null

    companion object {
        private val instance = AntiHijackUtil()

        @JvmStatic
        fun getInstance(activity: Activity?) = instance
    }

    fun delayNotify(activity: Activity) {
        removeNotify()
        // The runnable captures only the application context, never the activity.
        val context = activity.applicationContext
        notify = Runnable {
            Toast.makeText(context, "应用已切换到后台运行,请注意账号安全", Toast.LENGTH_LONG).show()
        }
        handler.postDelayed(notify!!, 500)
    }

    fun removeNotify() {
        notify?.let { handler.removeCallbacks(it) }
        notify = null
    }
}
