/*
 * Wires three bank-card and ID-card screens to backend calls through TokenManager.request, with
 * the attached view as the UI target. Each method casts the view to a BaseFragment and passes that
 * fragment, an ApiCallback and a RefreshListener alongside the Retrofit call. Results go back to
 * the view, and non-empty error messages are shown as toasts. The methods differ in who closes the
 * LoadingDialog: getThreeElement closes it in onFinish, while the two OCR calls hand it to the
 * view on success and close it themselves on failure.
 */
package com.fenvetix.ytk.presenter.impl

import android.text.TextUtils
import api.converter.ApiCallback
import api.converter.TokenManager
import app.callback.RefreshListener
import app.util.ToastUtil
import com.fenvetix.ytk.api.ApiClient
import com.fenvetix.ytk.presenter.IUploadBank
import com.fenvetix.ytk.resp.OcrBean
import com.fenvetix.ytk.resp.ThreeEleMentBean
import com.fenvetix.ytk.views.UploadbankView
import com.velrorio.base.BaseFragment
import com.velrorio.base.dialog.LoadingDialog
import retrofit2.Response

/**
 * Holds the view for the whole lifetime of the presenter; every callback dereferences iView with
 * !!, so it must stay non-null until requests complete.
 */
class UploadBankPresenter(view: UploadbankView) : IUploadBank {
    var iView: UploadbankView? = view

    override fun getThreeElement(params: Map<String, String>,loadingDialog : LoadingDialog) {
        // The view must also be a BaseFragment, or this cast throws ClassCastException before any
        // request is made.
        val fragment = iView as BaseFragment<*, *>
        TokenManager.request(
            ApiClient.retrofit().getThreeElement(params),
            object : ApiCallback<ThreeEleMentBean, Response<ThreeEleMentBean>>() {

                override fun onSuccess(model: ThreeEleMentBean) {
                    // Posts to the UI thread through the fragment's activity, which is
                    // force-unwrapped, so the fragment must still be attached when the result
                    // arrives.
                    fragment.activity!!.runOnUiThread {
                        iView!!.onThreeElementSucc(model)

                    }

                }

                // Only shows a toast for null or empty messages being skipped; the dialog is
                // closed by onFinish below, not here.
                override fun onFailure(errMsg: String?) {
                    if (!TextUtils.isEmpty(errMsg)) {
                        ToastUtil.showToast(errMsg!!)
                    }

                }

                override fun onFinish() {
                    fragment.activity!!.runOnUiThread {
                        loadingDialog.dismiss()

                    }
                }
            },
            fragment,
            object: RefreshListener {
                // When the refresh listener reports back, the dialog is closed whatever the isOk
                // value is.
                override fun onRefreshBack(isOk: Boolean) {
                    loadingDialog.dismiss()
                }
            }
            )
    }

    override fun ocrResult(params: Map<String, String>, loadingDialog: LoadingDialog) {
        val fragment = iView as BaseFragment<*, *>
        TokenManager.request(
            ApiClient.retrofit().ocrResult(params),
            object : ApiCallback<OcrBean, Response<OcrBean>>() {

                // The dialog is not dismissed on success; the view receives it and decides when to
                // close it.
                override fun onSuccess(model: OcrBean) {
                    iView!!.onOcrResultSucc(model, loadingDialog)
                }

                override fun onFailure(errMsg: String?) {
                    if (!TextUtils.isEmpty(errMsg)) {
                        ToastUtil.showToast(errMsg!!)
                    }
                    loadingDialog.dismiss()

                }

                override fun onFinish() {
                }
            },
            fragment,
            object: RefreshListener {
                override fun onRefreshBack(isOk: Boolean) {
                    loadingDialog.dismiss()
                }
            }
            )
    }

    /**
     * idCardSide is not part of the request; it is only echoed back to the view with the result so
     * the view can tell which side was submitted.
     */
    override fun ocrSubmit(idCardSide: String,params: Map<String, String>, loadingDialog: LoadingDialog) {
        val fragment = iView as BaseFragment<*, *>
        TokenManager.request(
            ApiClient.retrofit().ocrSubmit(params),
            object : ApiCallback<OcrBean, Response<OcrBean>>() {

                override fun onSuccess(model: OcrBean) {
                    iView!!.onOcrSubmitSucc(idCardSide, model, loadingDialog)

                }

                override fun onFailure(errMsg: String?) {
                    if (!TextUtils.isEmpty(errMsg)) {
                        ToastUtil.showToast(errMsg!!)
                    }
                    loadingDialog.dismiss()

                }

                override fun onFinish() {
                }
            },
            fragment,
            object: RefreshListener {
                override fun onRefreshBack(isOk: Boolean) {
                    loadingDialog.dismiss()
                }
            }
            )
    }
}
