/*
 * Loads partner base info and extension-card status for the ProxyTabView. Each result and each
 * completion goes to its own view callback. Both requests report onFinish to the view. Only the
 * base-info request also ends the pull-to-refresh through a RefreshListener. Failures show a toast
 * only when the message is non-empty.
 */
package com.fenvetix.ytk.presenter.impl

import android.text.TextUtils
import com.google.gson.JsonObject
import com.fenvetix.ytk.api.ApiClient
import com.fenvetix.ytk.presenter.IProxyTab
import com.fenvetix.ytk.resp.PartnerBaseInfoBean
import com.fenvetix.ytk.views.ProxyTabView
import com.velrorio.base.BaseFragment
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import api.converter.ApiCallback
import api.converter.TokenManager
import app.callback.RefreshListener
import app.util.ToastUtil
import retrofit2.Response
import java.util.TreeMap

class ProxyTabPresenter(view: ProxyTabView) : IProxyTab {
    var iView: ProxyTabView? = view

    //获取服务商基础信息
    override fun getPartnerBaseInfo(smartRefreshLayout: SmartRefreshLayout) {
        // A TreeMap keeps the parameter keys sorted; here it holds a single fixed platform entry.
        val params = TreeMap<String, String>()
        params["platform"] = "LKL"
        TokenManager.request(
            ApiClient.retrofit().getPartnerBaseInfo(params),
            object : ApiCallback<PartnerBaseInfoBean, Response<PartnerBaseInfoBean>>() {
                override fun onFailure(msg: String?) {
                    if (!TextUtils.isEmpty(msg)) {
                        ToastUtil.showToast(msg!!)
                    }
                }

                override fun onSuccess(model: PartnerBaseInfoBean) {
                    iView!!.onPartnerBaseInfoSucc(model)
                }

                // Completion is reported through its own view method, kept apart from the success
                // result.
                override fun onFinish() {
                    iView!!.onPartnerBaseInfoFinish()
                }
            },
            iView as BaseFragment<*, *>, object : RefreshListener {
                override fun onRefreshBack(flag: Boolean) {
                    // The flag is ignored, and the refresh is finished with zero delay whatever
                    // outcome the flag reports.
                    smartRefreshLayout.finishRefresh(0)
                }
            }
        )
    }

    override fun isExtensionCard(smartRefreshLayout: SmartRefreshLayout) {
        // This request has no RefreshListener, so onExtensionCardFinish is its only completion
        // signal to the view.
        TokenManager.request(ApiClient.retrofit().isExtensionCard(),
            object : ApiCallback<JsonObject, Response<JsonObject>>() {
                override fun onFailure(msg: String?) {
                    if (!TextUtils.isEmpty(msg)) {
                        ToastUtil.showToast(msg!!)
                    }
                }

                override fun onSuccess(model: JsonObject) {
                    iView!!.onExtensionCardSucc(model)
                }

                override fun onFinish() {
                    iView!!.onExtensionCardFinish()
                }
            },
            iView as BaseFragment<*, *>, null
        )
    }
}
