/*
 * Sends fee queries through TokenManager.execute and routes the replies either to a FeeQueryView
 * or straight to the given refresh widgets. getDictionary reports success, failure and finish to
 * the view. rewardChangeLog drives the SmartRefreshLayout and LoadMoreRecyclerView itself and
 * hands only successful pages to the view.
 */
package com.fenvetix.ytk.presenter.impl

import android.text.TextUtils
import api.converter.ApiCallback
import api.converter.TokenManager
import app.callback.RefreshListener
import app.util.ToastUtil
import com.fenvetix.ytk.api.ApiClient
import com.fenvetix.ytk.presenter.IRewardModeQuery
import com.fenvetix.ytk.resp.DictionaryBean
import com.fenvetix.ytk.resp.FeeLogBean
import com.fenvetix.ytk.views.FeeQueryView
import com.velrorio.base.BaseFragment
import com.velrorio.base.customview.loadmorerecyclerview.LoadMoreRecyclerView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import retrofit2.Response
import java.util.TreeMap

class FeeQueryPresenter(view: FeeQueryView) : IRewardModeQuery {
    /**
     * Callbacks dereference this with !!, so it must be non-null whenever a response arrives.
     */
    var iView: FeeQueryView? = view

    override fun getDictionary(dictId: String, smartRefreshLayout: SmartRefreshLayout) {
        // Built as a TreeMap so that the cast to TreeMap in the request call succeeds.
        val params: MutableMap<String, Any> = TreeMap<String, Any>()
        params["dictTypeId"] = dictId
        // The view must also be a BaseFragment, or this cast throws ClassCastException.
        val base = iView as BaseFragment<*, *>
        TokenManager.execute(ApiClient.retrofit().getDictionary(params as TreeMap<String, Any>?), object : ApiCallback<List<DictionaryBean>, Response<List<DictionaryBean>>>() {
            override fun onFinish() {
                iView!!.onDictionaryFinish()
            }

            override fun onSuccess(model: List<DictionaryBean>) {
                // dictId is echoed back so the view knows which dictionary type the list belongs
                // to.
                iView!!.onDictionarySucc(dictId, model.toMutableList())
            }

            override fun onFailure(s: String?) {
                if (!TextUtils.isEmpty(s)){
                    ToastUtil.showToast(s!!)
                }
                iView!!.onDictionaryFailed(s)
                // Only the failure path stops the refresh indicator here, with no delay.
                smartRefreshLayout.finishRefresh(0)
            }

        }, base, object : RefreshListener{
            override fun onRefreshBack(b: Boolean) {
                smartRefreshLayout.finishRefresh(0)
            }

        })
    }

    override fun rewardChangeLog(params: Map<String, String>, smartRefreshLayout: SmartRefreshLayout, loadMoreRecyclerView: LoadMoreRecyclerView) {
        val base = iView as BaseFragment<*, *>
        TokenManager.execute(ApiClient.retrofit().feeChangeLog(params), object : ApiCallback<FeeLogBean, Response<FeeLogBean>>() {
            override fun onFailure(s: String?) {
                if (!TextUtils.isEmpty(s)){
                    ToastUtil.showToast(s!!)
                }
                // onSuccess clears this flag again, so a later good page resets it.
                loadMoreRecyclerView.setError(true)
            }

            override fun onFinish() {
                // Both indicators are stopped here and again in onRefreshBack.
                smartRefreshLayout.finishRefresh(0)
                loadMoreRecyclerView.loadMoreComplete()
            }

            override fun onSuccess(model: FeeLogBean) {
                loadMoreRecyclerView.setError(false)
                iView!!.onFeeChangeLogSucc(model)
            }

        }, base, object : RefreshListener{
            override fun onRefreshBack(b: Boolean) {
                smartRefreshLayout.finishRefresh(0)
                loadMoreRecyclerView.loadMoreComplete()
            }

        })
    }

}
