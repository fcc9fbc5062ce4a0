/*
 * Opens the environment dialog when the mode label is tapped, and rewrites that label once the
 * dialog reports a change. The new text depends on the cached "mode" property, the current API
 * server and the session's app type. No label is computed before the callback fires, so the text
 * stays as it was until the dialog calls back.
 */
package com.fenvetix.ytk

import android.view.View
import android.widget.TextView
import app.util.UserSession
import com.fenvetix.lib.util.CacheUtil
import com.fenvetix.ytk.api.ApiService
import com.fenvetix.ytk.api.Environment
import com.fenvetix.ytk.dialog.EnvironmentDialog
import com.fenvetix.ytk.listener.EnvironmentCallback

class EnvModeClickListener(private val activity: MainActivity, private val tvMode: TextView) : View.OnClickListener {

    override fun onClick(v: View?) {

        EnvironmentDialog()
                .setCallback(object : EnvironmentCallback {
                    override fun onEnvironmentCallback() {
                        // The checks run in a fixed order: a cached "mode" of "pro-local" or
                        // "dev-local" wins first. Only then is the API server compared with
                        // DEV_OUTER, and the session app type picks the brand prefix in the
                        // remaining two branches.
                        if (CacheUtil.getInstance().getProperty("mode") == "pro-local") {
                            tvMode.text = "逸拓客:生产-本地"
                        } else if (CacheUtil.getInstance().getProperty("mode") == "dev-local") {
                            tvMode.text = "逸拓客:测试-本地"
                        } else if (ApiService.API_SERVER_URL == Environment.DEV_OUTER) {
                            if (UserSession.getInstance().appType == "大树") {
                                tvMode.text = "大树:测试"
                            } else {
                                tvMode.text = "逸拓客:测试"
                            }
                        } else {
                            if (UserSession.getInstance().appType == "大树") {
                                tvMode.text = "大树:生产"
                            } else {
                                tvMode.text = "逸拓客:生产"
                            }
                        }
                    }
                })
                .show(activity.supportFragmentManager, "EnvironmentDialog")
    }
}
