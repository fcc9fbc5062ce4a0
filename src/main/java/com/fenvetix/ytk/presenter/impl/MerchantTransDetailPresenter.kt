/*
 * Loads monthly commission rows for a transaction-detail screen and, on demand, the per-day rows
 * of a single month. getMonthDetailData fills the month list and manages the refresh and load-more
 * widgets. getMonthDdtailDataDay marks the chosen MonthCommissionBean as loading while its day
 * rows are fetched, then returns that same object to the view with the result or the failure.
 */
package com.fenvetix.ytk.presenter.impl

import android.text.TextUtils
import api.converter.ApiCallback
import api.converter.TokenManager
import app.callback.RefreshListener
import app.util.ToastUtil
import com.fenvetix.ytk.api.ApiClient
import com.fenvetix.ytk.presenter.IMerchantTransDetail
import com.fenvetix.ytk.resp.MonthCommissionBean
import com.fenvetix.ytk.resp.TradingDayBean
import com.fenvetix.ytk.views.MerchantTransDetailView
import com.velrorio.base.BaseFragment
import com.velrorio.base.customview.loadmorerecyclerview.LoadMoreRecyclerView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import retrofit2.Response

class MerchantTransDetailPresenter(view: MerchantTransDetailView) : IMerchantTransDetail {

    var iView: MerchantTransDetailView? = view

    /**
     * The resp object passed in is returned unchanged to the view in both callbacks, so the view
     * knows which month the day rows, or the failure, belong to.
     */
    override fun getMonthDdtailDataDay(resp: MonthCommissionBean, paramMap: Map<String, String>) {
        // isLoading is set before the request starts and cleared in onFinish or onRefreshBack.
        // While it is true, the item shows a request in flight.
        resp.isLoading = true
        val fragment = iView as BaseFragment<*, *>
        TokenManager.request(
                ApiClient.retrofit().getMonthDdtailDataDay(paramMap), object : ApiCallback<List<TradingDayBean>, Response<List<TradingDayBean>>>() {
            override fun onSuccess(model: List<TradingDayBean>) {
                iView!!.onMonthDdtailDataDaySucc(resp, model)
            }

            override fun onFailure(message: String?) {
                if (!TextUtils.isEmpty(message)) {
                    ToastUtil.showToast(message!!)
                }
                iView!!.onMonthDdtailDataDayFailed(resp)
            }

            override fun onFinish() {
                resp.isLoading = false
            }
        }, fragment, object : RefreshListener {
            override fun onRefreshBack(reLogin: Boolean) {
                // Clearing the flag here as well keeps the month from staying marked as loading
                // when TokenManager ends the request through this listener.
                resp.isLoading = false
            }

        })
    }

    /**
     * On failure the view is not notified. The list is only put into its error state and a toast
     * is shown.
     */
    override fun getMonthDetailData(paramMap: Map<String, String>, smartRefreshLayout: SmartRefreshLayout, loadMoreRecyclerView: LoadMoreRecyclerView) {
        val fragment = iView as BaseFragment<*, *>
        TokenManager
                .request(ApiClient.retrofit()
                        .getMonthDetailData(paramMap), object :
                        ApiCallback<List<MonthCommissionBean>, Response<List<MonthCommissionBean>>>() {
                    override fun onSuccess(model: List<MonthCommissionBean>) {
                        loadMoreRecyclerView?.setError(false)
                        iView!!.onMonthDetailDataSucc(model)
                    }

                    override fun onFailure(message: String?) {
                        if (!TextUtils.isEmpty(message)) {
                            ToastUtil.showToast(message!!)
                        }
                        loadMoreRecyclerView?.setError(true)
                    }

                    // Only the refresh header is closed here. loadMoreComplete is not called in
                    // either finishing path, unlike the customer lists in MerchantPresenter.
                    override fun onFinish() {
                        smartRefreshLayout?.finishRefresh(0)
                    }
                }, fragment, object : RefreshListener {
                    override fun onRefreshBack(reLogin: Boolean) {
                        smartRefreshLayout?.finishRefresh(0)
                    }

                })
    }

}
