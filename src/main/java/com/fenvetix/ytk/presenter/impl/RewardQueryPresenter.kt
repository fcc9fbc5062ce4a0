/*
 * Runs two server requests for a reward-query screen and passes their results back to the view
 * given to the constructor. Each method builds a call from ApiClient.retrofit() and hands it to
 * TokenManager.subscribeForFragment together with an ApiCallback and a RefreshListener. The
 * callbacks toast any non-empty error, settle the caller's refresh and load-more widgets, and
 * report to the view. The view must also be a BaseFragment, because every call casts it to one.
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
import com.fenvetix.ytk.resp.RewardTranferLogBean
import com.fenvetix.ytk.views.RewardModeQueryView
import com.velrorio.base.BaseFragment
import com.velrorio.base.customview.loadmorerecyclerview.LoadMoreRecyclerView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import retrofit2.Response
import java.util.TreeMap

class RewardQueryPresenter(view: RewardModeQueryView) :IRewardModeQuery{



    /**
     * Declared nullable, yet every callback dereferences it with !!, so it must stay set until its
     * requests settle.
     */
    var iView: RewardModeQueryView? = view

    override fun getDictionary(dictId: String,
                               smartRefreshLayout: SmartRefreshLayout) {
        // This one-entry sorted map has dictTypeId as its only key. dictId is also passed back in
        // onDictionarySucc, so the view can tell which dictionary answered.
        val map = TreeMap<String, Any>()
        map["dictTypeId"] = dictId
        TokenManager.subscribeForFragment(ApiClient.retrofit().getDictionary(map), object: ApiCallback<List<DictionaryBean>, Response<List<DictionaryBean>>>() {
            // Unlike rewardChangeLog, finishing here does not stop the refresh layout. It is
            // stopped only on failure or through the RefreshListener.
            override fun onFinish() {
                iView!!.onDictionaryFinish()
            }

            override fun onSuccess(model: List<DictionaryBean>) {
                iView!!.onDictionarySucc(dictId,model)
            }

            override fun onFailure(error: String?) {
                if (!TextUtils.isEmpty(error)) {
                    ToastUtil.showToast(error!!)
                }
                iView!!.onDictionaryFailed(error)
                smartRefreshLayout.finishRefresh(0)
            }
        }, iView as BaseFragment<*, *>, object: RefreshListener {
            override fun onRefreshBack(isRefresh: Boolean) {
                smartRefreshLayout.finishRefresh(0)
            }
        })
    }

    override fun rewardChangeLog(params: Map<String, String>,
                                 smartRefreshLayout: SmartRefreshLayout,
                                 loadMoreRecyclerView: LoadMoreRecyclerView) {
        TokenManager.subscribeForFragment(ApiClient.retrofit().rewardChangeLog(params), object : ApiCallback<List<RewardTranferLogBean>, Response<List<RewardTranferLogBean>>>() {
            override fun onSuccess(model: List<RewardTranferLogBean>) {
                // Clears the list's error flag before the view gets the data, so a page that
                // failed earlier does not stay flagged. onFailure sets the flag again.
                loadMoreRecyclerView.setError(false)
                iView!!.onRewardChangeLogSucc(model)
            }

            // Ends both the pull-to-refresh and the load-more indicators with no delay, whichever
            // of them started the request.
            override fun onFinish() {
                smartRefreshLayout.finishRefresh(0)
                loadMoreRecyclerView.loadMoreComplete()
            }

            override fun onFailure(error: String?) {
                if (!TextUtils.isEmpty(error)) {
                    ToastUtil.showToast(error!!)
                }
                loadMoreRecyclerView.setError(true)
            }
        }, iView as BaseFragment<*, *>, object : RefreshListener {
            override fun onRefreshBack(isRefresh: Boolean) {
                smartRefreshLayout.finishRefresh(0)
                loadMoreRecyclerView.loadMoreComplete()
            }
        })


    }

}
