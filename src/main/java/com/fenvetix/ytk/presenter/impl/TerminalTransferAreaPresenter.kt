/*
 * Fetches POS data and validates a POS serial number for a terminal transfer screen, and passes
 * each parsed response to the bound view. Both methods hand a Retrofit call to
 * TokenManager.helper.request along with an ApiCallback, the view cast to BaseFragment, and an
 * optional RefreshListener. Failure messages that are not empty are shown as toasts. The
 * validation call also owns a LoadingDialog, which it dismisses in its finish, error and
 * refresh-listener paths.
 */
package com.fenvetix.ytk.presenter.impl

import android.text.TextUtils

import com.fenvetix.ytk.api.ApiClient
import com.fenvetix.ytk.presenter.ITerminalTransferArea
import com.fenvetix.ytk.resp.PosBillUpdateBean
import com.fenvetix.ytk.resp.PosTransferBean
import com.fenvetix.ytk.views.TerminalTransferAreaView
import com.velrorio.base.BaseFragment
import com.velrorio.base.dialog.LoadingDialog

import api.converter.ApiCallback
import api.converter.TokenManager
import app.callback.RefreshListener
import app.util.ToastUtil

import retrofit2.Response

class TerminalTransferAreaPresenter(view: TerminalTransferAreaView) : ITerminalTransferArea {
    /**
     * Public and nullable, but every callback dereferences it with !!, so it must still hold the
     * view when each response arrives.
     */
    var iView: TerminalTransferAreaView? = null

    init {
        iView = view
    }

    override fun getPosData() {
        // The view is cast to BaseFragment, so the view given to the constructor must be one or
        // the cast throws. No RefreshListener is passed for this call.
        TokenManager.helper.request(
            ApiClient.retrofit().getPosData(),
            object : ApiCallback<PosBillUpdateBean, Response<PosBillUpdateBean>>() {
                override fun onSuccess(model: PosBillUpdateBean) {
                    iView!!.onPosDataSucc(model)
                }

                override fun onFailure(message: String?) {
                    if (!TextUtils.isEmpty(message)) ToastUtil.showToast(message!!)
                }

                override fun onFinish() {

                }
            }, iView as BaseFragment<*, *>, null
        )
    }

    override fun posTransferValidatePosSn(params: Map<String, String>, dialog: LoadingDialog) {
        TokenManager.helper.request(
            ApiClient.retrofit().posTransferValidatePosSn(params),
            object : ApiCallback<PosTransferBean, Response<PosTransferBean>>() {
                // The dialog is dismissed here as well as in onFinish, after the base error
                // handling has run, so an errored request also closes it.
                override fun onError(e: Throwable?) {
                    super.onError(e)
                    dialog.dismiss()
                }

                override fun onSuccess(model: PosTransferBean) {
                    iView!!.onPosTransferValidatePosSn(model)
                }

                override fun onFailure(message: String?) {
                    if (!TextUtils.isEmpty(message)) ToastUtil.showToast(message!!)
                }

                override fun onFinish() {
                    dialog.dismiss()
                }
            },
            iView as BaseFragment<*, *>,
            object : RefreshListener {
                override fun onRefreshBack(isRefreshed: Boolean) {
                    dialog?.dismiss()
                }
            }
        )
    }
}
