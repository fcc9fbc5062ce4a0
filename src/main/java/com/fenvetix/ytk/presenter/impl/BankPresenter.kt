/*
 * Loads bank card information for a BankView and ends the caller's pull-to-refresh when the
 * request is done. getBankCardInfo sends the request through TokenManager with the view cast to
 * BaseFragment. It toasts any non-empty error and hands the BankCardInfoBean to the view on
 * success.
 */
package com.fenvetix.ytk.presenter.impl

import android.text.TextUtils
import api.converter.ApiCallback
import api.converter.TokenManager
import app.callback.RefreshListener
import app.util.ToastUtil
import com.fenvetix.ytk.api.ApiClient
import com.fenvetix.ytk.presenter.IBank
import com.fenvetix.ytk.resp.BankCardInfoBean
import com.fenvetix.ytk.views.BankView
import com.velrorio.base.BaseFragment
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import retrofit2.Response

class BankPresenter : IBank {

    var iView: BankView?

    constructor(view: BankView) {
        this.iView = view
    }

    override fun getBankCardInfo(smartRefreshLayout: SmartRefreshLayout) {
        val fragment = iView as BaseFragment<*, *>
        TokenManager.request(ApiClient.retrofit().getBankCardInfo(), object : ApiCallback<BankCardInfoBean, Response<BankCardInfoBean>>() {
            override fun onFailure(errMsg: String?) {
                // A null or empty message shows no toast, so such a failure is silent apart from
                // the refresh ending.
                if (!TextUtils.isEmpty(errMsg)) {
                    ToastUtil.showToast(errMsg!!)
                }
            }

            override fun onFinish() {
                // finishRefresh(0) stops the refresh header with no delay. The same call in the
                // RefreshListener covers the other path.
                smartRefreshLayout.finishRefresh(0)
            }

            override fun onSuccess(model: BankCardInfoBean) {
                iView!!.onBankCardInfoSucc(model)
            }

        }, fragment, object : RefreshListener {
            override fun onRefreshBack(isSuccess: Boolean) {
                smartRefreshLayout.finishRefresh(0)
            }

        })
    }

}
