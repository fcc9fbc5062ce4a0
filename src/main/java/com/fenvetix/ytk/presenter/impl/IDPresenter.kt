/*
 * Sends ID card OCR requests through TokenManager and passes each decoded OcrBean to the IDView.
 * Both methods work the same way. Each builds an ApiCallback, casts the view to BaseFragment and
 * hands TokenManager the Retrofit call, the callback and a dismiss lambda. On failure the callback
 * shows any message and closes the caller's LoadingDialog. On success the dialog goes to the view
 * together with the result.
 */
package com.fenvetix.ytk.presenter.impl

import android.text.TextUtils
import api.converter.ApiCallback
import api.converter.TokenManager
import app.util.ToastUtil
import com.fenvetix.ytk.api.ApiClient
import com.fenvetix.ytk.presenter.ID
import com.fenvetix.ytk.resp.OcrBean
import com.fenvetix.ytk.views.IDView
import com.velrorio.base.BaseFragment
import com.velrorio.base.dialog.LoadingDialog
import retrofit2.Response

class IDPresenter(view: IDView):ID {

    /**
     * This is nullable, but every success callback dereferences it with !!, so it must still be
     * set when a response arrives.
     */
    var iView:IDView? = view

    override fun ocrResult(params: Map<String, String>, loadingDialog: LoadingDialog) {
        val callback: ApiCallback<OcrBean, Response<OcrBean>> = object : ApiCallback<OcrBean, Response<OcrBean>>() {

            override fun onSuccess(model: OcrBean) {
                iView!!.onOcrResultSucc(model, loadingDialog)
            }

            override fun onFailure(s1: String?) {
                // TextUtils.isEmpty treats null and "" alike, so the !! below only runs on a
                // message with text.
                if (!TextUtils.isEmpty(s1)) {
                    ToastUtil.showToast(s1!!)
                }
                loadingDialog.dismiss()
            }

            override fun onFinish() {

            }

        }
        // The view must be a BaseFragment subclass, or this cast throws ClassCastException before
        // any request is sent.
        val activity = iView as BaseFragment<*, *>
        TokenManager.request(ApiClient.retrofit().ocrResult(params), callback,activity,{
            loadingDialog?.dismiss()
        })
    }

    override fun ocrSubmit(idCardSide: String,params: Map<String, String>, loadingDialog: LoadingDialog) {
        val callback: ApiCallback<OcrBean, Response<OcrBean>> = object : ApiCallback<OcrBean, Response<OcrBean>>() {

            override fun onSuccess(model: OcrBean) {
                // idCardSide is not part of the request. It is only echoed back to the view with
                // the result.
                iView!!.onOcrSubmitSucc(idCardSide,model, loadingDialog)
            }

            override fun onFailure(s1: String?) {
                if (!TextUtils.isEmpty(s1)) {
                    ToastUtil.showToast(s1!!)
                }
                loadingDialog.dismiss()
            }

            override fun onFinish() {

            }

        }
        val activity = iView as BaseFragment<*, *>
        // This is a second dismissal path, handed to TokenManager apart from the callback.
        TokenManager.request(ApiClient.retrofit().ocrSubmit(params), callback,activity,{
            loadingDialog?.dismiss()
        })
    }
}
