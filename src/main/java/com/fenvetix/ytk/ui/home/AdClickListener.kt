/*
 * Handles a tap on a home ad or function entry by choosing between a signing step and a real-name
 * check before opening the function. When the fragment needs card signing and the entry's JSON
 * sets isWithSign, a cached status that is not SUCCESS shows the sign prompt; otherwise the status
 * is fetched through the presenter while a loading dialog shows. All other taps go through
 * checkRealName and end in goFunction or the ID page.
 */
package com.fenvetix.ytk.ui.home

import android.view.View
import app.callback.AuthCheckListener
import app.util.DialogUtils
import com.google.gson.JsonObject
import com.fenvetix.ytk.api.ApiService
import com.fenvetix.ytk.resp.FunctionBean
import com.fenvetix.ytk.ui.IDFragment
import com.fenvetix.ytk.util.listener.RealNameCheckCallback
import me.yokeyword.fragmentation.SupportFragment

internal class AdClickListener(
        private val fragment: HomeFragment,
        private val json: JsonObject,
        private val functionBean: FunctionBean) : View.OnClickListener {
    override fun onClick(v: View?) {
        var bl = false
        //判断是否需要签约
        if (fragment!!.needCardSign()) {
            val withSign = json.get("isWithSign")
            bl = withSign.asBoolean

            // A cached status of SUCCESS does not skip signing here; it falls through to a fresh
            // status request, the same as when nothing is cached.
            if (bl) {
                //如果已经获取过签约状态且没有签约 ,弹出签约处理框
                if (fragment!!.mSignStatusBean != null) {
                    if (fragment!!.mSignStatusBean!!.signStatus != "SUCCESS") {
                        (fragment!!.showSign(functionBean, fragment!!.mSignStatusBean!!))
                        return
                    }
                }
                //请求签约状态
                val url = ApiService.API_SERVER_URL.tkApi + "htkuser/agent/sign/protocol/sign/online/status/V2?" +
                        "businessCode=" + json.get("businessCode")!!.getAsString()
                val progressDialog = DialogUtils.showLoadingDialog(fragment!!.getFragmentManager())
                fragment!!.mPresenter!!.signOnlineStatus(url, functionBean, progressDialog!!)
                return
            }
        }

        // Reached when signing is not needed or isWithSign is false; auth states other than AUTHED
        // and AUTH_NO do nothing.
        fragment!!.checkRealName(functionBean.rightType, object : RealNameCheckCallback {
            override fun onNotNeedRealNameCallback() {//不需要实名认证
                fragment!!.goFunction(functionBean, null)
            }
        }, object : AuthCheckListener {
            override fun onAuthCheckCallback(authStatus: AuthCheckListener.AuthState) {
                if (authStatus === AuthCheckListener.AuthState.AUTHED) {
                    fragment!!.goFunction(functionBean, null)
                } else if (authStatus === AuthCheckListener.AuthState.AUTH_NO) {
                    IDFragment.newInstance(fragment!!.getParentFragment() as SupportFragment, null)
                }
            }
        })
    }
}
