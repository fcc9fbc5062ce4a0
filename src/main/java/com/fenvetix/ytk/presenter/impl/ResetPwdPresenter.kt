/*
 * Submits a password change for the ResetPwdView and keeps a caller-supplied LoadingDialog in step
 * with the request. The params map is passed to updatePassword as given. Success goes to
 * onUpdatePasswordSucc, and a failure with a non-empty message shows a toast.
 */
package com.fenvetix.ytk.presenter.impl

import android.text.TextUtils
import com.google.gson.JsonObject
import com.fenvetix.ytk.api.ApiClient
import com.fenvetix.ytk.presenter.IResetPwd
import com.fenvetix.ytk.views.ResetPwdView
import com.velrorio.base.BaseFragment
import com.velrorio.base.dialog.LoadingDialog
import api.converter.ApiCallback
import api.converter.TokenManager
import app.callback.RefreshListener
import app.util.ToastUtil
import retrofit2.Response

class ResetPwdPresenter(view: ResetPwdView) : IResetPwd {
    var iView: ResetPwdView? = view

    override fun updatePassword(params: Map<String, String>, dialog: LoadingDialog) {
        TokenManager.request(ApiClient.retrofit().updatePassword(params),
            object : ApiCallback<JsonObject, Response<JsonObject>>() {
                override fun onFailure(msg: String?) {
                    if (!TextUtils.isEmpty(msg)) {
                        ToastUtil.showToast(msg!!)
                    }
                }

                override fun onSuccess(model: JsonObject) {
                    iView!!.onUpdatePasswordSucc(model)
                }

                // The dialog is dismissed from both onFinish and the RefreshListener, so whichever
                // of the two fires closes it; this presenter never shows the dialog itself.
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
}
