/*
 * Loads a paged alliance list and two lookup lists for a UnionManageView, each sent through
 * TokenManager.request with the view cast to BaseFragment. Results go to the view's success
 * methods, and any non-empty error message is shown as a toast. The two lookup calls also report
 * failures to the view, turning a null message into an empty string. Their show flag is not read
 * by the presenter and is handed back unchanged with the result.
 */
package com.fenvetix.ytk.presenter.impl

import android.text.TextUtils
import com.fenvetix.ytk.api.ApiClient
import com.fenvetix.ytk.presenter.IUnionManage
import com.fenvetix.ytk.resp.AllianceBean
import com.fenvetix.ytk.resp.CSBean
import com.fenvetix.ytk.views.UnionManageView
import com.velrorio.base.BaseFragment
import com.velrorio.base.customview.loadmorerecyclerview.LoadMoreRecyclerView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import api.converter.ApiCallback
import api.converter.TokenManager
import app.callback.RefreshListener
import app.util.ToastUtil
import java.util.TreeMap

class UnionManagePresenter(view: UnionManageView) : IUnionManage {

    /**
     * Callbacks read this when a response arrives, so it must still hold the view then; onSuccess
     * uses !! while the failure handlers use a safe call.
     */
    var iView: UnionManageView? = view

    override fun getAlliance(
        params: TreeMap<String, Any>,
        smartRefreshLayout: SmartRefreshLayout,
        loadMoreRecyclerView: LoadMoreRecyclerView
    ) {
        val base = iView as BaseFragment<*, *>
        TokenManager.request(
            ApiClient.retrofit().getAlliance(params),
            object : ApiCallback<AllianceBean, retrofit2.Response<AllianceBean>>() {
                override fun onSuccess(model: AllianceBean) {
                    // Success sets the list's error state to false and failure sets it to true, so
                    // the state follows the last response; only onFinish and the refresh listener
                    // stop the refresh animation.
                    loadMoreRecyclerView.setError(false)
                    iView!!.onAllianceSucc(model)
                }

                override fun onFinish() {
                    smartRefreshLayout.finishRefresh(0)

                }

                override fun onFailure(errMsg: String?) {
                    if (!TextUtils.isEmpty(errMsg))
                        ToastUtil.showToast(errMsg!!)
                    loadMoreRecyclerView.setError(true)
                }
            }, base, object : RefreshListener {
                override fun onRefreshBack(refreshed: Boolean) {
                    smartRefreshLayout.finishRefresh(0)
                }
            }
        )
    }

    override fun getAllianceType(show: Boolean) {
        val base = iView as BaseFragment<*, *>
        // Passes null instead of a RefreshListener, and onFinish is empty, so this request drives
        // no progress indicator.
        TokenManager.request(
            ApiClient.retrofit().getAllianceType(),
            object : ApiCallback<List<CSBean>, retrofit2.Response<List<CSBean>>>() {
                override fun onSuccess(model: List<CSBean>) {
                    iView!!.onAllianceTypeSucc(model, show)
                }

                override fun onFinish() {

                }

                override fun onFailure(errMsg: String?) {
                    if (!TextUtils.isEmpty(errMsg))
                        ToastUtil.showToast(errMsg!!)
                    // A null message becomes an empty string, so onAllianceTypeFailed always
                    // receives a non-null value.
                    iView?.onAllianceTypeFailed(errMsg ?: "")
                }
            }, base, null
        )
    }

    /**
     * Works like getAllianceType but calls getAgentDataDetailStatus, and echoes show into
     * onStatusSucc alongside the returned list.
     */
    override fun getStatus(show: Boolean) {
        val base = iView as BaseFragment<*, *>
        TokenManager.request(
            ApiClient.retrofit().getAgentDataDetailStatus(),
            object : ApiCallback<List<CSBean>, retrofit2.Response<List<CSBean>>>() {
                override fun onSuccess(model: List<CSBean>) {
                    iView!!.onStatusSucc(model, show)
                }

                override fun onFinish() {

                }

                override fun onFailure(errMsg: String?) {
                    if (!TextUtils.isEmpty(errMsg))
                        ToastUtil.showToast(errMsg!!)
                    iView?.onStatusFailed(errMsg ?: "")
                }
            }, base, null
        )
    }

}
