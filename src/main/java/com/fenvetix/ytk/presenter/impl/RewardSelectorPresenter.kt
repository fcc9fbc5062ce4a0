/*
 * Backs a reward-selection screen with five server calls, each sent through
 * TokenManager.subscribeForFragment with an ApiCallback whose results go to the constructor's
 * view. Failures toast a non-empty message, and each method then cleans up the widget it was
 * given. rewardFilter stops a refresh layout, and rewardPos also settles a load-more list.
 * chooseSubmit and changeCount dismiss a LoadingDialog in both onFinish and the RefreshListener.
 * rewardTotal takes no widget and passes no listener. The view is cast to BaseFragment on every
 * call, so it must be one.
 */
package com.fenvetix.ytk.presenter.impl

import android.text.TextUtils
import api.converter.ApiCallback
import api.converter.TokenManager
import app.callback.RefreshListener
import app.util.ToastUtil
import com.google.gson.JsonObject
import com.fenvetix.ytk.api.ApiClient
import com.fenvetix.ytk.presenter.IRewardModeSelector
import com.fenvetix.ytk.resp.RewardPosBean
import com.fenvetix.ytk.views.RewardModeSelectorView
import com.velrorio.base.BaseFragment
import com.velrorio.base.customview.loadmorerecyclerview.LoadMoreRecyclerView
import com.velrorio.base.dialog.LoadingDialog
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import retrofit2.Response

class RewardSelectorPresenter(view: RewardModeSelectorView) :IRewardModeSelector{



    var iView: RewardModeSelectorView = view

    override fun rewardTotal() {
        // Passes a null RefreshListener and has an empty onFinish. Only success reaches the view;
        // a failure only shows a toast.
        TokenManager.subscribeForFragment(ApiClient.retrofit().rewardTotal(),object: ApiCallback<JsonObject, Response<JsonObject>>() {
            override fun onSuccess(model: JsonObject) {
                iView.onRewardTotalSucc(model)
            }

            override fun onFinish() { }

            override fun onFailure(error: String?) {
                if (!TextUtils.isEmpty(error)) {
                    ToastUtil.showToast(error!!)
                }
            }
        },iView as BaseFragment<*, *>,null)
    }

    /**
     * The refresh layout is stopped on failure, on error and through the listener, but not in
     * onFinish. A successful response therefore does not stop it in this method.
     */
    override fun rewardFilter(smartRefreshLayout: SmartRefreshLayout) {
        TokenManager.subscribeForFragment(ApiClient.retrofit().rewardFilter(),object: ApiCallback<JsonObject, Response<JsonObject>>() {
            override fun onSuccess(model: JsonObject) {
                iView.onRewardFilterSucc(model)
            }

            override fun onFinish() { }

            override fun onFailure(error: String?) {
                if (!TextUtils.isEmpty(error)) {
                    ToastUtil.showToast(error!!)
                }
                iView.onRewardFilterFailed(error)
                smartRefreshLayout.finishRefresh(0)
            }

            // Keeps the base error handling through super, then also stops the refresh animation
            // on this path.
            override fun onError(e: Throwable?) {
                super.onError(e)
                smartRefreshLayout.finishRefresh(0)
            }
        },iView as BaseFragment<*, *>,object : RefreshListener{
            override fun onRefreshBack(isRefresh: Boolean) {
                smartRefreshLayout.finishRefresh(0)
            }
        })
    }


    override fun rewardPos(params: Map<String, String>,
                           smartRefreshLayout: SmartRefreshLayout,
                           loadMoreRecyclerView: LoadMoreRecyclerView) {
        TokenManager.subscribeForFragment(ApiClient.retrofit().rewardPos(params),object: ApiCallback<RewardPosBean, Response<RewardPosBean>>() {
            override fun onSuccess(model: RewardPosBean) {
                // Clears the list's error flag before the page goes to the view; onFailure sets
                // the flag again.
                loadMoreRecyclerView.setError(false)
                iView.onRewardPosSucc(model)
            }

            // Stops both the refresh and the load-more indicators, whichever of them triggered the
            // request.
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

        },iView as BaseFragment<*, *>,object:RefreshListener{
            override fun onRefreshBack(isRefresh: Boolean) {
                smartRefreshLayout.finishRefresh(0)
                loadMoreRecyclerView.loadMoreComplete()
            }

        })
    }

    /**
     * The JSON body is sent as given. The dialog is dismissed from onFinish and from the listener.
     * A failure only shows a toast, so the view hears only of success.
     */
    override fun chooseSubmit(jsonObject: JsonObject,dialog: LoadingDialog) {

        TokenManager.subscribeForFragment(ApiClient.retrofit().chooseSubmit(jsonObject),object: ApiCallback<JsonObject, Response<JsonObject>>() {
            override fun onSuccess(model: JsonObject) {
                iView.onChooseSubmitSucc(model)
            }

            override fun onFinish() {
                dialog.dismiss()
            }

            override fun onFailure(error: String?) {
                if (!TextUtils.isEmpty(error)) {
                    ToastUtil.showToast(error!!)
                }
            }
        },iView as BaseFragment<*, *>,object: RefreshListener {
            override fun onRefreshBack(isRefresh: Boolean) {
                dialog.dismiss()
            }
        })
    }

    /**
     * Handles the dialog the same way as chooseSubmit, with a request that takes no parameters.
     */
    override fun changeCount(dialog: LoadingDialog) {
        TokenManager.subscribeForFragment(ApiClient.retrofit().changeCount(),object: ApiCallback<JsonObject, Response<JsonObject>>() {
            override fun onSuccess(model: JsonObject) {
                iView.onChangeCountSucc(model)
            }

            override fun onFinish() {
                dialog.dismiss()
            }

            override fun onFailure(error: String?) {
                if (!TextUtils.isEmpty(error)) {
                    ToastUtil.showToast(error!!)
                }
            }
        },iView as BaseFragment<*, *>,object: RefreshListener {
            override fun onRefreshBack(isRefresh: Boolean) {
                dialog.dismiss()
            }
        })
    }
}
