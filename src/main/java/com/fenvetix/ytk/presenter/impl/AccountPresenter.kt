/*
 * Fetches an agent account and runs a protocol check through TokenManager.execute, handing each
 * result to the AccountView held in iView. Each call builds an ApiCallback: onSuccess forwards the
 * model to the view, onFailure toasts any non-empty message, and onFinish releases the UI. A
 * RefreshListener lambda passed alongside does the same release. The view is also cast to the
 * BaseFragment given to execute, so it must be one or the cast throws ClassCastException.
 */
package com.fenvetix.ytk.presenter.impl

import android.text.TextUtils
import api.converter.ApiCallback
import api.converter.TokenManager
import app.callback.RefreshListener
import app.util.ToastUtil
import com.google.gson.JsonObject
import com.fenvetix.ytk.api.ApiClient
import com.fenvetix.ytk.presenter.IAccount
import com.fenvetix.ytk.resp.AccountBean
import com.fenvetix.ytk.views.AccountView
import com.velrorio.base.BaseFragment
import com.velrorio.base.dialog.LoadingDialog
import com.scwang.smart.refresh.layout.SmartRefreshLayout

import retrofit2.Response

import java.util.TreeMap

class AccountPresenter(view: AccountView) : IAccount {
    /**
     * Must stay non-null while requests are pending, since the success and finish callbacks
     * dereference it with !!.
     */
    var iView: AccountView? = view

    override fun getAgentAccount(smartRefreshLayout: SmartRefreshLayout,businessCode:String) {
        // An empty businessCode adds no entry, so the request carries an empty map. Any other
        // value is sent under the businessCode key and is passed back to the view with the model.
        val param = TreeMap<String, String>()
        if (businessCode != ""){
            param["businessCode"] = businessCode
        }
        TokenManager.execute(ApiClient.retrofit().getAgentAccount(param), object : ApiCallback<AccountBean, Response<AccountBean>>() {
            override fun onSuccess(model: AccountBean) {
                iView!!.onAgentAccountSucc(model, businessCode)
            }

            override fun onFailure(msg: String?) {
                if (!TextUtils.isEmpty(msg))
                    ToastUtil.showToast(msg!!)
            }

            override fun onFinish() {
                iView!!.onAgentAccountFinish()
            }

        }, iView as BaseFragment<*, *>, RefreshListener {
            smartRefreshLayout.finishRefresh(0)
        })

    }

    override fun protocolCheck(loadingDialog: LoadingDialog) {
        TokenManager.execute(ApiClient.retrofit().protocolCheck(), object : ApiCallback<JsonObject, Response<JsonObject>>() {
            override fun onSuccess(model: JsonObject) {
                iView!!.onProtocolCheckSucc(model)
                loadingDialog.dismiss()
            }

            override fun onFailure(msg: String?) {
                if (!TextUtils.isEmpty(msg)) ToastUtil.showToast(msg!!)
            }

            override fun onFinish() {
                loadingDialog.dismiss()
            }

        }, iView as BaseFragment<*, *>, RefreshListener {
            loadingDialog.dismiss()
        })
    }
}
