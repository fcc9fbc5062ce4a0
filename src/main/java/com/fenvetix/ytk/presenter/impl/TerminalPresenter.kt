/*
 * Loads data for the terminal screen and passes each result to a TerminalView: function visibility
 * flags, POS totals for the logged-in agent, the eSIM switch result and the cross-menu status.
 * Each method casts the view to BaseFragment and sends its call through TokenManager.request. The
 * ApiClient service changes by endpoint: recreateUser, retrofit, retrofitUser or retrofitTerminal.
 * Failures show the error as a toast, and three of the four methods tell the view they have
 * finished through a matching finish callback.
 */
package com.fenvetix.ytk.presenter.impl

import android.text.TextUtils
import api.converter.ApiCallback
import api.converter.TokenManager
import app.util.ToastUtil
import app.util.UserSession
import com.google.gson.JsonObject
import com.fenvetix.ytk.api.ApiClient
import com.fenvetix.ytk.presenter.ITerminal
import com.fenvetix.ytk.resp.PosBillUpdateBean
import com.fenvetix.ytk.resp.PosCrossAllianceBean
import com.fenvetix.ytk.views.TerminalView
import com.velrorio.base.BaseFragment
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import retrofit2.Response
import java.util.TreeMap

class TerminalPresenter(view: TerminalView) : ITerminal {
    var iView: TerminalView? = view

    override fun functionShow(params: TreeMap<String, Int>) {
        val fragment = iView as BaseFragment<*, *>
        TokenManager.request(ApiClient.recreateUser().functionShow(params), object : ApiCallback<Boolean, Response<Boolean>>() {
            override fun onSuccess(data: Boolean) {
                // params must contain "functionType", because it is read with !! and passed back
                // with the Boolean result; if the key is missing, this throws
                // NullPointerException.
                iView!!.onFunctionShowSucc(data, params["functionType"]!!)
            }

            override fun onFailure(error: String?) {
                if (!TextUtils.isEmpty(error)) ToastUtil.showToast(error!!)
            }

            override fun onFinish() {
                iView!!.onFunctionShowFinish()
            }
        }, fragment, null)
    }

    override fun getPosDataTotalAll(smartRefreshLayout: SmartRefreshLayout) {
        val fragment = iView as BaseFragment<*, *>
        TokenManager.request(ApiClient.retrofit().getPosDataTotalAll2(TreeMap<String, Any>().apply {
            // The caller supplies no parameters: agentNo comes from the stored user session and
            // appShow is always true.
            put("agentNo", UserSession.getUserInfo().AGENT_NO)
            put("appShow", true)
        }), object : ApiCallback<PosBillUpdateBean, Response<PosBillUpdateBean>>() {
            override fun onSuccess(model: PosBillUpdateBean) {
                iView!!.onPosDataTotalAllSucc(model)
            }

            override fun onFailure(error: String?) {
                if (!TextUtils.isEmpty(error)) ToastUtil.showToast(error!!)
                // The refresh stops here and in the trailing block; onSuccess does not stop it,
                // and onFinish only notifies the view.
                smartRefreshLayout.finishRefresh(0)
            }

            override fun onFinish() {
                iView!!.onPosDataTotalAllFinish()
            }
        }, fragment) {
            smartRefreshLayout.finishRefresh(0)
        }
    }

    override fun esimSwitch(map: TreeMap<String, String>) {
        val fragment = iView as BaseFragment<*, *>
        TokenManager.request(ApiClient.retrofitUser().esimSwitch(map), object : ApiCallback<JsonObject, Response<JsonObject>>() {
            override fun onSuccess(model: JsonObject) {
                iView!!.onEsimSwitchSucc(model)
            }

            override fun onFailure(error: String?) {
                if (!TextUtils.isEmpty(error)) ToastUtil.showToast(error!!)
            }

            override fun onFinish() {
                iView!!.onEsimSwitchFinish()
            }
        }, fragment, null)
    }

    /**
     * This method overrides nothing from ITerminal. It reads iView with a safe call and shows a
     * toast for any non-null error, including an empty one, where the other methods check with
     * TextUtils.isEmpty.
     */
    fun getPosCrossMenuShowStatus() {
        val fragment = iView as BaseFragment<*, *>
        TokenManager.request(ApiClient.retrofitTerminal().getTerminalMenuShow(), object : ApiCallback<PosCrossAllianceBean, Response<PosCrossAllianceBean>>() {
            override fun onSuccess(model: PosCrossAllianceBean) {
                iView?.onShowMenuSuc(model)
            }

            override fun onFailure(error: String?) {
                if (error != null) ToastUtil.showToast(error)
            }

            override fun onFinish() {
            }

        }, fragment, null)
    }
}
