/*
 * Connects a ProxyExpandView to the cost endpoints getCost2 and setCost2 by sending each call
 * through TokenManager.request with the fragment and an ApiCallback. The caller passes in the
 * widgets that the callbacks must update. For loading costs, these are the refresh layout and the
 * load-more list. For saving costs, it is the loading dialog.
 */
package com.fenvetix.ytk.presenter.impl

import android.text.TextUtils
import api.converter.ApiCallback
import api.converter.TokenManager
import app.callback.RefreshListener
import app.util.ToastUtil
import com.google.gson.JsonObject
import com.fenvetix.ytk.api.ApiClient
import com.fenvetix.ytk.presenter.IProxyExpand
import com.fenvetix.ytk.resp.CostBean
import com.fenvetix.ytk.views.ProxyExpandView
import com.velrorio.base.BaseFragment
import com.velrorio.base.customview.loadmorerecyclerview.LoadMoreRecyclerView
import com.velrorio.base.dialog.LoadingDialog
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import retrofit2.Response
import java.util.TreeMap

class ProxyExpandPresenter(view: ProxyExpandView) : IProxyExpand {

    /**
     * getCost and setCost cast this field to BaseFragment, and their callbacks dereference it with
     * !!, so it must stay set while a request is pending.
     */
    var iView: ProxyExpandView? = view

    override fun getCost(templateId: String, smartRefreshLayout: SmartRefreshLayout, loadMoreRecyclerView: LoadMoreRecyclerView) {
        val fragment = iView as BaseFragment<*,*>

        TokenManager.request(ApiClient.retrofit().getCost2(templateId)
                , object : ApiCallback<ArrayList<CostBean>, Response<ArrayList<CostBean>>>() {
            override fun onFailure(msg: String?) {
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtil.showToast(msg!!)
                }
                // The list's error flag is set here, and onSuccess resets it to false, so the flag
                // reflects only the latest response.
                loadMoreRecyclerView.setError(true)
            }

            override fun onFinish() {
                iView!!.onCostFinish()
            }

            override fun onSuccess(model: ArrayList<CostBean>) {
                loadMoreRecyclerView.setError(false)
                iView!!.onCostSucc(model)
            }
        }, fragment, object : RefreshListener {
            override fun onRefreshBack(success: Boolean) {
                // The pull-to-refresh animation is ended with no delay. This listener is the only
                // place getCost finishes it.
                smartRefreshLayout.finishRefresh(0)
            }
        })
    }

    /**
     * The caller's dialog is dismissed in onFinish and again in the refresh listener. A failure
     * only shows a toast, and the view hears only of success, receiving the raw JsonObject.
     */
    override fun setCost(templateId: String, params: TreeMap<String, String>, dialog: LoadingDialog) {
        val fragment = iView as BaseFragment<*,*>

        TokenManager.request(ApiClient.retrofit().setCost2(templateId, params)
                , object : ApiCallback<JsonObject, Response<JsonObject>>() {
            override fun onFailure(msg: String?) {
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtil.showToast(msg!!)
                }
            }

            override fun onFinish() {
                dialog.dismiss()
            }

            override fun onSuccess(model: JsonObject) {
                iView!!.onSetCostSucc(model)
            }
        }, fragment, object : RefreshListener {
            override fun onRefreshBack(success: Boolean) {
                dialog.dismiss()
            }
        })
    }

    override fun getPartnerShareQRCode(smartRefreshLayout: SmartRefreshLayout) {

    }
}
