/*
 * Submits alliance changes and loads a rate list for an AllianceCostView, each through
 * TokenManager.execute with an ApiCallback. The list path sets the LoadMoreRecyclerView's error
 * flag by outcome and finishes the SmartRefreshLayout when the call ends. The modify path only
 * dismisses its LoadingDialog at the end. The view is cast to BaseFragment for execute and read
 * with !! on success, so it must be a non-null BaseFragment.
 */
package com.fenvetix.ytk.presenter.impl

import android.text.TextUtils
import api.converter.ApiCallback
import api.converter.TokenManager
import app.callback.RefreshListener
import app.util.ToastUtil
import com.google.gson.JsonObject
import com.fenvetix.ytk.api.ApiClient
import com.fenvetix.ytk.presenter.IAllianceCost
import com.fenvetix.ytk.resp.CostAllianceBean
import com.fenvetix.ytk.views.AllianceCostView
import com.velrorio.base.BaseFragment
import com.velrorio.base.customview.loadmorerecyclerview.LoadMoreRecyclerView
import com.velrorio.base.dialog.LoadingDialog
import com.scwang.smart.refresh.layout.SmartRefreshLayout

import retrofit2.Response

class AllianceCostPresenter(view: AllianceCostView) : IAllianceCost {
    var iView: AllianceCostView? = view

    override fun allianceModify(params: JsonObject, dialog: LoadingDialog) {
        // The dialog is left open in onSuccess and is closed by onFinish or the RefreshListener.
        TokenManager.execute(ApiClient.retrofit().allianceModify(params), object : ApiCallback<JsonObject, Response<JsonObject>>() {
            override fun onSuccess(model: JsonObject) {
                iView!!.onAllianceModifySucc(model)
            }

            override fun onFailure(msg: String?) {
                if (!TextUtils.isEmpty(msg)) ToastUtil.showToast(msg!!)
            }

            override fun onFinish() {
                dialog.dismiss()
            }

        }, iView as BaseFragment<*, *>, RefreshListener {
            dialog.dismiss()

        })
    }

    override fun allianceRate(
        params: Map<String, String>,
        smartRefreshLayout: SmartRefreshLayout,
        loadMoreRecyclerView: LoadMoreRecyclerView
    ) {
        // Null entries in the reply are dropped before reaching the view, so a list of [a, null,
        // b] arrives as [a, b].
        TokenManager.execute(ApiClient.retrofit().allianceRate(params), object : ApiCallback<List<CostAllianceBean?>, Response<List<CostAllianceBean?>>>() {
            override fun onSuccess(model: List<CostAllianceBean?>) {
                loadMoreRecyclerView.setError(false)
                iView!!.onAllianceRateSucc(model.filterNotNull())
            }

            override fun onFailure(msg: String?) {
                if (!TextUtils.isEmpty(msg)) ToastUtil.showToast(msg!!)
                // Flags the list's error state; the next successful load clears it again with
                // setError(false).
                loadMoreRecyclerView.setError(true)
            }

            override fun onFinish() {
                smartRefreshLayout.finishRefresh(0)

            }

        }, iView as BaseFragment<*, *>, RefreshListener {
            smartRefreshLayout.finishRefresh(0)
        })
    }
}
