/*
 * Loads and updates an agency's default alliance setting for an AllianceDefaultView via
 * TokenManager.execute. The load path feeds a null-filtered list to the view and sets the
 * LoadMoreRecyclerView error flag by outcome. The update path hands the JsonObject reply to the
 * view. Both override onError to run the base handling first and then end their widget, while
 * onFinish and the RefreshListener end it as well. iView must be a non-null BaseFragment while
 * calls are pending.
 */
package com.fenvetix.ytk.presenter.impl

import android.text.TextUtils
import api.converter.ApiCallback
import api.converter.TokenManager
import app.callback.RefreshListener
import app.util.ToastUtil
import com.google.gson.JsonObject
import com.fenvetix.ytk.api.ApiClient
import com.fenvetix.ytk.presenter.IAllianceDefault
import com.fenvetix.ytk.resp.AllianceDefaultBean
import com.fenvetix.ytk.views.AllianceDefaultView
import com.velrorio.base.BaseFragment
import com.velrorio.base.customview.loadmorerecyclerview.LoadMoreRecyclerView
import com.velrorio.base.dialog.LoadingDialog
import com.scwang.smart.refresh.layout.SmartRefreshLayout

import retrofit2.Response

class AllianceDefaultPresenter(view: AllianceDefaultView) : IAllianceDefault {
    var iView: AllianceDefaultView? = view

    override fun getAgencyAllianceDefault(smartRefreshLayout: SmartRefreshLayout,loadMoreRecyclerView: LoadMoreRecyclerView) {
        TokenManager.execute(ApiClient.retrofit().getAgencyAllianceDefault(),
            object : ApiCallback<MutableList<AllianceDefaultBean?>, Response<MutableList<AllianceDefaultBean?>>>() {
            override fun onSuccess(model: MutableList<AllianceDefaultBean?>) {
                loadMoreRecyclerView.setError(false)
                // filterNotNull turns [a, null] into [a], so the view sees only non-null beans.
                iView!!.onAgencyAllianceDefaultSucc(model.filterNotNull())
            }

            override fun onFailure(msg: String?) {
                if (!TextUtils.isEmpty(msg)) ToastUtil.showToast(msg!!)
                loadMoreRecyclerView.setError(true)
            }

            override fun onError(e: Throwable?) {
                // super.onError runs first, keeping the base error handling before the refresh is
                // finished.
                super.onError(e)
                smartRefreshLayout.finishRefresh(0)
            }


            override fun onFinish() {
                smartRefreshLayout.finishRefresh(0)
            }

        }, iView as BaseFragment<*, *>, RefreshListener {
            smartRefreshLayout.finishRefresh(0)
        })
    }

    override fun putAgencyAllianceDefault(params: Map<String, String>, dialog: LoadingDialog) {
        TokenManager.execute(ApiClient.retrofit().putAgencyAllianceDefault(params), object : ApiCallback<JsonObject, Response<JsonObject>>() {
            // The dialog stays open on success until onFinish, onError or the RefreshListener
            // closes it.
            override fun onSuccess(model: JsonObject) {
                iView!!.onPutAgencyAllianceDefaultSucc(model)
            }

            override fun onFailure(msg: String?) {
                if (!TextUtils.isEmpty(msg)) ToastUtil.showToast(msg!!)

            }

            override fun onError(e: Throwable?) {
                super.onError(e)
            dialog.dismiss()
            }
            override fun onFinish() {
                dialog.dismiss()
            }

        }, iView as BaseFragment<*, *>, RefreshListener {
            dialog.dismiss()
        })
    }
}
