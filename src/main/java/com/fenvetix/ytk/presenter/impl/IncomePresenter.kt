/*
 * Drives an income screen through IncomeView with two TokenManager requests. One fetches filter
 * choices as a list of CSBean. The other fetches AccountIncomeBean data for a paged list with
 * getUserAccount. Each call builds its own ApiCallback, casts the view to BaseFragment and passes
 * a lambda that ends the refresh. The two methods differ on failure: filter errors reach the view,
 * while list errors only set the load-more list's error flag.
 */
package com.fenvetix.ytk.presenter.impl

import android.text.TextUtils
import api.converter.ApiCallback
import api.converter.TokenManager
import app.util.ToastUtil
import com.fenvetix.ytk.api.ApiClient
import com.fenvetix.ytk.presenter.IIncome
import com.fenvetix.ytk.resp.AccountIncomeBean
import com.fenvetix.ytk.resp.CSBean
import com.fenvetix.ytk.views.IncomeView
import com.velrorio.base.BaseFragment
import com.velrorio.base.customview.loadmorerecyclerview.LoadMoreRecyclerView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import retrofit2.Response

class IncomePresenter(view: IncomeView):IIncome{

    var iView:IncomeView? = view

    override fun getAgentAccountFilters(smartRefreshLayout: SmartRefreshLayout) {
        // Refresh ends in onFailure and in the TokenManager lambda, because this callback's
        // onFinish does nothing.
        val callback: ApiCallback<List<CSBean>, Response<List<CSBean>>> = object : ApiCallback<List<CSBean>, Response<List<CSBean>>>() {
            override fun onSuccess(model:List<CSBean>) {
                iView!!.onAgentAccountFiltersSucc(model)
            }

            override fun onFailure(s1: String?) {
                if (!TextUtils.isEmpty(s1)) {
                    ToastUtil.showToast(s1!!)
                }
                // The view receives the message unchanged, so it may be null or empty.
                iView!!.onAgentAccountFiltersFailed(s1)
                smartRefreshLayout?.finishRefresh(0)
            }

            override fun onFinish() {

            }

        }
        val activity = iView as BaseFragment<*, *>
        TokenManager.request(ApiClient.retrofit().getAgentAccountFilters(), callback,activity,{
            smartRefreshLayout?.finishRefresh(0)
        })
    }

    override fun getUserAccount(params: Map<String, String>, smartRefreshLayout: SmartRefreshLayout, loadMoreRecyclerView: LoadMoreRecyclerView) {
        val callback: ApiCallback<AccountIncomeBean, Response<AccountIncomeBean>> = object : ApiCallback<AccountIncomeBean, Response<AccountIncomeBean>>() {
            override fun onSuccess(model:AccountIncomeBean) {
                // Resetting the error flag first means a page that failed before no longer shows
                // as failed once data arrives.
                loadMoreRecyclerView.setError(false)
                iView!!.onUserAccountSucc(model)
            }

            override fun onFailure(s1: String?) {
                if (!TextUtils.isEmpty(s1)) {
                    ToastUtil.showToast(s1!!)
                }
                // No view method is called here, so the view learns of the failure only through
                // the list's error state.
                loadMoreRecyclerView.setError(true)
            }

            override fun onFinish() {
                // finishRefresh(0) ends the header animation immediately, from here and from the
                // lambda below.
                smartRefreshLayout?.finishRefresh(0)
            }

        }
        val activity = iView as BaseFragment<*, *>
        TokenManager.request(ApiClient.retrofit().getUserAccount(params), callback,activity,{
            smartRefreshLayout?.finishRefresh(0)
        })
    }
}
