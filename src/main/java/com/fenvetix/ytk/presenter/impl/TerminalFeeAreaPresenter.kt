/*
 * Serves a terminal fee screen with two requests through TokenManager.subscribeForFragment.
 * getPosFeeRateInterval sends its params, passes the fee-rate choices to the view and dismisses
 * the given dialog. dbproductPos picks its endpoint from the parent TerminalFeeFragment and passes
 * the terminal list to the view. In both methods a failure only shows a toast when the message is
 * non-empty.
 */
package com.fenvetix.ytk.presenter.impl

import android.text.TextUtils
import api.converter.ApiCallback
import api.converter.TokenManager
import app.callback.RefreshListener
import app.util.ToastUtil
import com.fenvetix.ytk.api.ApiClient
import com.fenvetix.ytk.presenter.ITerminalFeeArea
import com.fenvetix.ytk.resp.FeePosBean
import com.fenvetix.ytk.resp.PosFeeRateChooseBean
import com.fenvetix.ytk.ui.home.terminal.TerminalFeeFragment
import com.fenvetix.ytk.views.TerminalFeeAreaView
import com.velrorio.base.BaseFragment
import com.velrorio.base.dialog.LoadingDialog
import retrofit2.Response

class TerminalFeeAreaPresenter(view: TerminalFeeAreaView) : ITerminalFeeArea {

    var iView: TerminalFeeAreaView = view

    override fun getPosFeeRateInterval(params: Map<String, String>, dialog: LoadingDialog) {

        TokenManager.subscribeForFragment(ApiClient.retrofit().getPosFeeRateInterval2(params), object : ApiCallback<PosFeeRateChooseBean, Response<PosFeeRateChooseBean>>() {
            override fun onSuccess(model: PosFeeRateChooseBean) {
                iView.onPosFeeRateIntervalSucc(model)
            }

            override fun onFinish() {
                dialog.dismiss()
            }

            override fun onFailure(error: String?) {
                if (!TextUtils.isEmpty(error)) {
                    ToastUtil.showToast(error!!)
                }
            }
        }, iView as BaseFragment<*, *>, object : RefreshListener {
            override fun onRefreshBack(isRefresh: Boolean) {
                dialog.dismiss()
            }
        })
    }

    /**
     * Requires the view to be a BaseFragment whose parentFragment is a TerminalFeeFragment;
     * otherwise the cast throws before any request is sent. isEsim is read at call time: true
     * sends params to dbproductPos3, and false sends them to dbproductPos2.
     */
    override fun dbproductPos(params: Map<String, String>) {
        // eSIM terminals are queried through a separate endpoint
        TokenManager.subscribeForFragment(if (((iView as BaseFragment<*, *>).parentFragment
                        as TerminalFeeFragment).isEsim) ApiClient.retrofit().dbproductPos3(params)
        else ApiClient.retrofit().dbproductPos2(params), object : ApiCallback<FeePosBean, Response<FeePosBean>>() {
            override fun onSuccess(model: FeePosBean) {
                iView.onDbproductPosSucc(model)
            }

            // Nothing is released here, because no dialog or refresh widget is passed in and the
            // RefreshListener is null.
            override fun onFinish() {
            }

            override fun onFailure(error: String?) {
                if (!TextUtils.isEmpty(error)) {
                    ToastUtil.showToast(error!!)
                }
            }

        }, iView as BaseFragment<*, *>, null)
    }
}
