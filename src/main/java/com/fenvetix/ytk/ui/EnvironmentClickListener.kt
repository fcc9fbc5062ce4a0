/*
 * Opens EnvironmentDialog when tvMode is clicked and, once the dialog calls back, sets the
 * fragment's tvMode text to match the selected environment.
 */
package com.fenvetix.ytk.ui

import android.view.View
import com.fenvetix.lib.util.CacheUtil
import com.fenvetix.ytk.api.ApiService
import com.fenvetix.ytk.api.Environment
import com.fenvetix.ytk.dialog.EnvironmentDialog
import com.fenvetix.ytk.listener.EnvironmentCallback
import app.util.UserSession

class EnvironmentClickListener constructor(private val fragment: DSMainFragment) : View.OnClickListener {

    override fun onClick(v: View) {
        val dd = EnvironmentDialog().setCallback(object : EnvironmentCallback {
            override fun onEnvironmentCallback() {
                // Precedence: a cached "mode" of pro-local or dev-local wins over API_SERVER_URL.
                // Otherwise DEV_OUTER gives a test label and any other server a production label,
                // and appType picks the app-name prefix. For example, mode "dev-local" with
                // DEV_OUTER shows the local test label.
                if (CacheUtil.getInstance().getProperty("mode") == "pro-local") {
                    fragment.binding.tvMode.text = "逸拓客:生产-本地"
                } else if (CacheUtil.getInstance().getProperty("mode") == "dev-local") {
                    fragment.binding.tvMode.text = "逸拓客:测试-本地"
                } else if (ApiService.API_SERVER_URL == Environment.DEV_OUTER) {
                    if (UserSession.userInfo.appType == "大树") {
                        fragment.binding.tvMode.text = "大树:测试"
                    } else {
                        fragment.binding.tvMode.text = "逸拓客:测试"
                    }
                } else {
                    if (UserSession.userInfo.appType == "大树") {
                        fragment.binding.tvMode.text = "大树:生产"
                    } else {
                        fragment.binding.tvMode.text = "逸拓客:生产"
                    }
                }
            }
        })
        // fragmentManager is null when the fragment is detached, and !! then throws on click.
        dd.show(fragment.fragmentManager!!, "EnvironmentDialog")
    }
}
