/*
 * Opens an environment dialog on click and, once the dialog reports back, relabels the mode
 * TextView. The label comes from the cached "mode" property, then from the API server address and
 * the session's app type. If the welcome activity has no fragment yet, it then shows the login
 * screen.
 */
package com.fenvetix.ytk.ui.login

import android.view.View
import android.widget.TextView
import app.util.UserSession
import com.fenvetix.lib.util.CacheUtil
import com.fenvetix.ytk.R
import com.fenvetix.ytk.api.ApiService
import com.fenvetix.ytk.api.Environment
import com.fenvetix.ytk.dialog.EnvironmentDialog
import com.fenvetix.ytk.listener.EnvironmentCallback

class EnvironmentClickListener(private val activity: WelcomeActivity, private val tvMode: TextView) : View.OnClickListener {

    override fun onClick(v: View?) {
        EnvironmentDialog().setCallback(object : EnvironmentCallback {
            override fun onEnvironmentCallback() {
                // A cached local mode takes priority, and only when "mode" matches neither local
                // value does the label depend on the server address.
                if (CacheUtil.getInstance().getProperty("mode") == "pro-local") {
                    tvMode.text = "逸拓客:生产-本地"
                } else if (CacheUtil.getInstance().getProperty("mode") == "dev-local") {
                    tvMode.text = "逸拓客:测试-本地"
                } else {
                    // === compares references, not contents, so the test label appears only when
                    // API_SERVER_URL is the same object as Environment.DEV_OUTER.
                    if (ApiService.API_SERVER_URL === Environment.DEV_OUTER) {
                        if (UserSession.userInfo.appType == "大树") {
                            tvMode.text = "大树:测试"
                        } else {
                            tvMode.text = "逸拓客:测试"
                        }
                    } else {
                        if (UserSession.userInfo.appType == "大树") {
                            tvMode.text = "大树:生产"
                        } else {
                            tvMode.text = "逸拓客:生产"
                        }
                    }
                }

                // The login screen is loaded only when nothing is stacked yet, so an existing
                // welcome or login screen stays as it is.
                if (activity.topFragment == null) {
                    activity.loadRootFragment(R.id.wel_layout, LoginFragment())
                }
            }
        }).show(activity.supportFragmentManager, "EnvironmentDialog")
    }

}
