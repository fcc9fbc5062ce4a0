/*
 * Submits feedback parameters through TokenManager.execute and passes a successful JsonObject
 * reply to the FeedbackView. The caller's LoadingDialog is dismissed from both onFinish and the
 * refresh listener. A failure only shows its message as a toast, and only when that message is
 * non-empty. The view must be a BaseFragment, since it is cast to one before the request is sent.
 */
package com.fenvetix.ytk.presenter.impl

import android.text.TextUtils
import api.converter.ApiCallback
import api.converter.TokenManager
import app.callback.RefreshListener
import app.util.ToastUtil
import com.google.gson.JsonObject
import com.fenvetix.ytk.api.ApiClient
import com.fenvetix.ytk.presenter.IFeedback
import com.fenvetix.ytk.views.FeedbackView
import com.velrorio.base.BaseFragment
import com.velrorio.base.dialog.LoadingDialog
import retrofit2.Response

class FeedbackPresenter(view: FeedbackView) : IFeedback {
    var iView: FeedbackView?=view
    override fun sendFeedback(params: Map<String, String>, loadingDialog: LoadingDialog) {
        val base = iView as BaseFragment<*, *>
        TokenManager.execute(ApiClient.retrofit().sendFeedback(params), object : ApiCallback<JsonObject, Response<JsonObject>>() {
            override fun onFailure(s: String?) {
                if (!TextUtils.isEmpty(s)){
                    ToastUtil.showToast(s!!)
                }
            }

            override fun onFinish() {
                loadingDialog.dismiss()
            }

            override fun onSuccess(model: JsonObject) {
                // Only success reaches the view; failures are never forwarded to it.
                iView!!.onSendFeedbackSucc(model)
            }

        }, base, object : RefreshListener {
            override fun onRefreshBack(b: Boolean) {
                loadingDialog.dismiss()
            }
        })
    }

}
