/*
 * Requests an overall terminal total and a paged sub-list from ApiClient through
 * TokenManager.helper.request and delivers both to TerminalStatisticsView. Each call passes the
 * view cast to BaseFragment, so the constructor's view must be one. Each call also pairs its
 * ApiCallback with a private RefreshListener that does nothing but finish the SmartRefreshLayout.
 * Failures toast any non-empty message, and each onFinish calls the view's matching Finish method.
 */
package com.fenvetix.ytk.presenter.impl

import android.text.TextUtils
import api.converter.ApiCallback
import api.converter.TokenManager
import app.callback.RefreshListener
import app.util.ToastUtil
import com.fenvetix.ytk.api.ApiClient
import com.fenvetix.ytk.presenter.ITerminalStatistics
import com.fenvetix.ytk.resp.PosTotalSubListBean
import com.fenvetix.ytk.resp.PosTotalTotalBean
import com.fenvetix.ytk.views.TerminalStatisticsView
import com.velrorio.base.BaseFragment
import com.velrorio.base.customview.loadmorerecyclerview.LoadMoreRecyclerView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import retrofit2.Response
import java.util.TreeMap

class TerminalStatisticsPresenter(view: TerminalStatisticsView) : ITerminalStatistics {

    /**
     * Private and assigned only at construction. Callbacks still dereference it with !!.
     */
    private var iView: TerminalStatisticsView? = view

    /**
     * In this method smartRefreshLayout reaches only the RefreshListener. The callbacks never
     * finish it themselves; failure only toasts, and onFinish calls the view instead.
     */
    override fun getPosTotalTotal(smartRefreshLayout: SmartRefreshLayout) {
        TokenManager.helper.request(
            ApiClient.retrofit().getPosTotalTotal(),
            object : ApiCallback<PosTotalTotalBean, Response<PosTotalTotalBean>>() {
                override fun onSuccess(model: PosTotalTotalBean) {
                    iView!!.onPosTotalTotalSucc(model)
                }

                override fun onFailure(s: String?) {
                    if (!TextUtils.isEmpty(s))
                        ToastUtil.showToast(s!!)
                }

                override fun onFinish() {
                    iView!!.onPosTotalTotalFinish()
                }
            },
            iView as BaseFragment<*,*>,
            PosTotalTotalRefreshListener(smartRefreshLayout)
        )

    }

    /**
     * Success clears and failure sets the recycler's error flag. Unlike getPosQueryCX, the
     * listener receives only the refresh layout. Nothing in this method calls loadMoreComplete;
     * onFinish goes to the view instead.
     */
    override fun getPosTotalSubList(
        params: TreeMap<String, Any>,
        smartRefreshLayout: SmartRefreshLayout,
        loadMoreRecyclerView: LoadMoreRecyclerView
    ) {
        TokenManager.helper.request(
            ApiClient.retrofit().getPosTotalSubList(params),
            object : ApiCallback<PosTotalSubListBean, Response<PosTotalSubListBean>>() {
                override fun onSuccess(model: PosTotalSubListBean) {
                    loadMoreRecyclerView.setError(false)
                    iView!!.onPosTotalSubListSucc(model)
                }

                override fun onFailure(s: String?) {
                    if (!TextUtils.isEmpty(s))
                        ToastUtil.showToast(s!!)
                    loadMoreRecyclerView.setError(true)
                }

                override fun onFinish() {
                    iView!!.onPosTotalSubListFinish()
                }
            },
            iView as BaseFragment<*,*>,
            PosTotalSubListRefreshListener(smartRefreshLayout)
        )

    }


    /**
     * Finishes the refresh header with no delay. The body is the same as
     * PosTotalSubListRefreshListener, kept as a separate type for its own request.
     */
    private class PosTotalTotalRefreshListener internal constructor(private val smartRefreshLayout: SmartRefreshLayout) :
        RefreshListener {
        override fun onRefreshBack(success: Boolean) {
            smartRefreshLayout.finishRefresh(0)
        }
    }

    private class PosTotalSubListRefreshListener internal constructor(private val smartRefreshLayout: SmartRefreshLayout) :
        RefreshListener {
        override fun onRefreshBack(success: Boolean) {
            smartRefreshLayout.finishRefresh(0)
        }
    }
}
