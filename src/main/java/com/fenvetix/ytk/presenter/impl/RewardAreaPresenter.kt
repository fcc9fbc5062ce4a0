/*
 * Runs four reward-area requests for the RewardModeAreaView: changeCount, rewardRange,
 * rewardRangeSubmit and rewardTotal. Each wraps a Retrofit call in an ApiCallback that forwards
 * the JsonObject result to a matching view method and shows a toast for any non-empty failure
 * message. The first three take a LoadingDialog that they only dismiss, from both onFinish and a
 * RefreshListener. rewardTotal has no dialog, no listener and an empty onFinish. No state is
 * shared between calls apart from iView.
 */
package com.fenvetix.ytk.presenter.impl

import android.text.TextUtils
import com.google.gson.JsonObject
import com.fenvetix.ytk.api.ApiClient
import com.fenvetix.ytk.presenter.IRewardModeArea
import com.fenvetix.ytk.views.RewardModeAreaView
import com.velrorio.base.BaseFragment
import com.velrorio.base.dialog.LoadingDialog
import api.converter.ApiCallback
import api.converter.TokenManager
import app.callback.RefreshListener
import app.util.ToastUtil
import retrofit2.Response

class RewardAreaPresenter(view: RewardModeAreaView) : IRewardModeArea {
    /**
     * Every success callback reads this with !!, so it must stay non-null until each pending
     * response is delivered. It is also cast to BaseFragment whenever a request is built.
     */
    var iView: RewardModeAreaView? = view

    override fun changeCount(dialog: LoadingDialog) {
        TokenManager.request(ApiClient.retrofit().changeCount(),
            object : ApiCallback<JsonObject, Response<JsonObject>>() {
                override fun onFailure(msg: String?) {
                    if (!TextUtils.isEmpty(msg)) {
                        ToastUtil.showToast(msg!!)
                    }
                }

                override fun onSuccess(model: JsonObject) {
                    iView!!.onChangeCountSucc(model)
                }

                // Dismissing in both onFinish and onRefreshBack means either path ends the loading
                // state; the RefreshListener ignores its flag.
                override fun onFinish() {
                    dialog.dismiss()
                }
            },
            iView as BaseFragment<*, *>,
            object : RefreshListener {
                override fun onRefreshBack(flag: Boolean) {
                    dialog.dismiss()
                }
            }
        )
    }

    override fun rewardRange(start: String, end: String, dialog: LoadingDialog) {
        // start and end go to rewardRange as raw strings, with no format or order check here, so
        // an empty or reversed range is sent as it is.
        TokenManager.request(
            ApiClient.retrofit().rewardRange(start, end),
            object : ApiCallback<JsonObject, Response<JsonObject>>() {
                override fun onFailure(msg: String?) {
                    if (!TextUtils.isEmpty(msg)) {
                        ToastUtil.showToast(msg!!)
                    }
                }

                override fun onSuccess(model: JsonObject) {
                    iView!!.onRewardRangeSucc(model)
                }

                override fun onFinish() {
                    dialog.dismiss()
                }
            },
            iView as BaseFragment<*, *>,
            object : RefreshListener {
                override fun onRefreshBack(flag: Boolean) {
                    dialog.dismiss()
                }
            }
        )
    }

    override fun rewardRangeSubmit(params: JsonObject, dialog: LoadingDialog) {
        // The caller-built JsonObject is sent as the request body without any change by this
        // presenter.
        TokenManager.request(
            ApiClient.retrofit().rewardRangeSubmit(params),
            object : ApiCallback<JsonObject, Response<JsonObject>>() {
                override fun onFailure(msg: String?) {
                    if (!TextUtils.isEmpty(msg)) {
                        ToastUtil.showToast(msg!!)
                    }
                }

                override fun onSuccess(model: JsonObject) {
                    iView!!.onRewardRangeSubmitSucc(model)
                }

                override fun onFinish() {
                    dialog.dismiss()
                }
            },
            iView as BaseFragment<*, *>,
            object : RefreshListener {
                override fun onRefreshBack(flag: Boolean) {
                    dialog.dismiss()
                }
            }
        )
    }

    override fun rewardTotal() {
        // This is a background load with no dialog and a null RefreshListener, so a toast on
        // failure is the only sign of trouble.
        TokenManager.request(ApiClient.retrofit().rewardTotal(),
            object : ApiCallback<JsonObject, Response<JsonObject>>() {
                override fun onFailure(msg: String?) {
                    if (!TextUtils.isEmpty(msg)) {
                        ToastUtil.showToast(msg!!)
                    }
                }

                override fun onSuccess(model: JsonObject) {
                    iView!!.onRewardTotalSucc(model)
                }

                override fun onFinish() {}
            },
            iView as BaseFragment<*, *>, null
        )
    }
}
