/*
 * Presenter for the transfer-back area that sends three Retrofit calls through
 * TokenManager.request, each with an ApiCallback and the view cast to BaseFragment. Success hands
 * the model to the matching iView method. Failure shows a non-empty message as a toast without
 * telling the view. The two calls that receive a LoadingDialog close it from onFinish and from
 * their RefreshListener, and posCallbackInterval also closes it from onError. getPosCallbackAll
 * passes a null listener and does nothing in onFinish.
 */
package com.fenvetix.ytk.presenter.impl

import android.text.TextUtils
import app.callback.RefreshListener
import app.util.ToastUtil
import api.converter.ApiCallback
import api.converter.TokenManager
import com.fenvetix.ytk.api.ApiClient
import com.fenvetix.ytk.presenter.ITerminaltransferbackArea
import com.fenvetix.ytk.resp.PosTransferBean
import com.fenvetix.ytk.resp.ProductPosBean
import com.fenvetix.ytk.views.TerminalTransferbackAreaView
import com.velrorio.base.BaseFragment
import com.velrorio.base.dialog.LoadingDialog
import retrofit2.Response

/**
 * 类描述：mvp 的Presenter
 */
class TerminaltransferbackAreaPresenter(view: TerminalTransferbackAreaView) :
    ITerminaltransferbackArea {

    /**
     * Every callback dereferences this with !!, so if it is set to null before a response arrives,
     * that response throws a NullPointerException.
     */
    var iView: TerminalTransferbackAreaView? = view

    /**
     * Sends params as given and gets a ProductPosBean back. There is no indicator to release, so
     * onFinish is empty.
     */
    override fun getPosCallbackAll(params: Map<String, String>) {
        TokenManager.request(ApiClient.retrofit().getPosCallbackAll(params),
            object : ApiCallback<ProductPosBean, Response<ProductPosBean>>(){
                override fun onSuccess(model: ProductPosBean) {
                    iView!!.onPosCallbackAllSucc(model)
                }

                override fun onFailure(msg: String?) {
                    if (!TextUtils.isEmpty(msg))ToastUtil.showToast(msg!!)
                }

                override fun onFinish() {
                }

            },iView as BaseFragment<*,*>,null)
    }

    /**
     * params is passed as a named argument. The dialog is closed from onFinish, after the base
     * onError handling, and from the listener.
     */
    override fun posCallbackInterval(params: Map<String, String>, loadingDialog: LoadingDialog) {
        TokenManager.request(ApiClient.retrofit().posCallbackInterval(params = params),
            object : ApiCallback<PosTransferBean, Response<PosTransferBean>>(){
                override fun onSuccess(model: PosTransferBean) {
                    iView!!.onPosCallbackIntervalSucc(model)
                }

                override fun onFailure(msg: String?) {
                    if (!TextUtils.isEmpty(msg))ToastUtil.showToast(msg!!)
                }

                override fun onFinish() {
                    loadingDialog.dismiss()
                }

                override fun onError(throwable: Throwable?) {
                    super.onError(throwable)
                    loadingDialog.dismiss()
                }

            },iView as BaseFragment<*,*>,object : RefreshListener {
                override fun onRefreshBack(p0: Boolean) {
                    loadingDialog.dismiss()
                }

            })
    }

    /**
     * Works like posCallbackInterval, but it calls postPosCallbackInterval and reports to
     * onPostPosCallbackIntervalSucc. There is no onError override, so only onFinish and the
     * listener close the dialog here.
     */
    override fun postPosCallbackInterval(params: Map<String, String>, loadingDialog: LoadingDialog) {
        TokenManager.request(ApiClient.retrofit().postPosCallbackInterval(params = params),
            object : ApiCallback<PosTransferBean, Response<PosTransferBean>>(){
                override fun onSuccess(model: PosTransferBean) {
                    iView!!.onPostPosCallbackIntervalSucc(model)
                }

                override fun onFailure(msg: String?) {
                    if (!TextUtils.isEmpty(msg))ToastUtil.showToast(msg!!)
                }

                override fun onFinish() {
                    loadingDialog.dismiss()
                }

            },iView as BaseFragment<*,*>,object : RefreshListener {
                override fun onRefreshBack(p0: Boolean) {
                    loadingDialog.dismiss()
                }

            })
    }
}
