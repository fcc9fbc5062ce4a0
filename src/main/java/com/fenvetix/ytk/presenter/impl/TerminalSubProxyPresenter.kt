/*
 * Loads a total built from params and a paged monthly breakdown via TokenManager.helper.request
 * and passes them to TerminalSubProxyView. Both requests cast the view to BaseFragment for the
 * helper and attach a private RefreshListener. The monthly request also drives the
 * LoadMoreRecyclerView's error flag and its load-more footer. Failures toast any non-empty
 * message, and each onFinish notifies the view through its matching Finish method.
 */
package com.fenvetix.ytk.presenter.impl

import android.text.TextUtils
import api.converter.ApiCallback
import api.converter.TokenManager
import app.callback.RefreshListener
import app.util.ToastUtil
import com.fenvetix.ytk.api.ApiClient
import com.fenvetix.ytk.presenter.ITerminalSubProxy
import com.fenvetix.ytk.resp.PosTotalSubTotalMonthBean
import com.fenvetix.ytk.resp.PosTotalTotalBean
import com.fenvetix.ytk.views.TerminalSubProxyView
import com.velrorio.base.BaseFragment
import com.velrorio.base.customview.loadmorerecyclerview.LoadMoreRecyclerView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import retrofit2.Response
import java.util.TreeMap

class TerminalSubProxyPresenter(view: TerminalSubProxyView) : ITerminalSubProxy {

    /**
     * Public and nullable, but dereferenced with !! in every callback that uses it.
     */
    var iView: TerminalSubProxyView? = view

    /**
     * Yields a PosTotalTotalBean, the same bean type as TerminalStatisticsPresenter's overall
     * total, but requested with params. Failure only toasts, onFinish defers to the view, and
     * smartRefreshLayout is used only by the listener.
     */
    override fun getPosTotalSubTotal(
        params: TreeMap<String, Any>,
        smartRefreshLayout: SmartRefreshLayout
    ) {
        TokenManager.helper.request(
            ApiClient.retrofit().getPosTotalSubTotal(params),
            object : ApiCallback<PosTotalTotalBean, Response<PosTotalTotalBean>>() {
                override fun onSuccess(model: PosTotalTotalBean) {
                    iView!!.onPosTotalSubTotalSucc(model)
                }

                override fun onFailure(s: String?) {
                    if (!TextUtils.isEmpty(s))
                        ToastUtil.showToast(s!!)
                }

                override fun onFinish() {
                    iView!!.onPosTotalSubTotalFinish()
                }
            },
            iView as BaseFragment<*,*>,
            PosTotalSubTotalRefreshListener(smartRefreshLayout)
        )
    }

    /**
     * Success clears and failure sets the recycler's error flag. The footer is completed in
     * onError, onFinish and the refresh listener, so whichever of these the helper invokes stops
     * it.
     */
    override fun getPosTotalSubTotalMonth(
        params: TreeMap<String, Any>,
        smartRefreshLayout: SmartRefreshLayout,
        loadMoreRecyclerView: LoadMoreRecyclerView
    ) {
        TokenManager.helper.request(
            ApiClient.retrofit().getPosTotalSubTotalMonth(params),
            object : ApiCallback<PosTotalSubTotalMonthBean, Response<PosTotalSubTotalMonthBean>>() {
                override fun onSuccess(model: PosTotalSubTotalMonthBean) {
                    loadMoreRecyclerView.setError(false)
                    iView!!.onPosTotalSubTotalMonthSucc(model)
                }

                override fun onFailure(s: String?) {
                    if (!TextUtils.isEmpty(s))
                        ToastUtil.showToast(s!!)
                    loadMoreRecyclerView.setError(true)
                }

                // Runs ApiCallback's own error handling first. It then stops both the refresh
                // header and the load-more footer when the request throws.
                override fun onError(e: Throwable?) {
                    super.onError(e)
                    smartRefreshLayout.finishRefresh(0)
                    loadMoreRecyclerView.loadMoreComplete()
                }

                // Notifies the view before completing load-more. Unlike onError, this does not
                // finish the refresh header.
                override fun onFinish() {
                    iView!!.onPosTotalSubTotalMonthFinish()
                    loadMoreRecyclerView.loadMoreComplete()
                }
            },
            iView as BaseFragment<*,*>,
            PosTotalSubTotalMonthRefreshListener(smartRefreshLayout, loadMoreRecyclerView)
        )
    }

    private class PosTotalSubTotalRefreshListener internal constructor(private val smartRefreshLayout: SmartRefreshLayout) :
        RefreshListener {
        override fun onRefreshBack(success: Boolean) {
            smartRefreshLayout.finishRefresh(0)
        }
    }

    /**
     * Same cleanup as onError: finishes the refresh header with no delay and completes load-more.
     */
    private class PosTotalSubTotalMonthRefreshListener internal constructor(
        private val smartRefreshLayout: SmartRefreshLayout,
        private val loadMoreRecyclerView: LoadMoreRecyclerView
    ) : RefreshListener {
        override fun onRefreshBack(success: Boolean) {
            smartRefreshLayout.finishRefresh(0)
            loadMoreRecyclerView.loadMoreComplete()
        }
    }

}
