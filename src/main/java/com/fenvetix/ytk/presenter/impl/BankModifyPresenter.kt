/*
 * Submits a new bank card for the view it was built with and reports the result back to it.
 * addBankCard passes the request to TokenManager together with the view's fragment and callbacks.
 * Those callbacks toast any failure text, give the parsed AddBankBean to the view on success, and
 * close the caller's loading dialog.
 */
package com.fenvetix.ytk.presenter.impl

import android.text.TextUtils
import api.converter.ApiCallback
import api.converter.TokenManager
import app.callback.RefreshListener
import app.util.ToastUtil
import com.fenvetix.ytk.api.ApiClient
import com.fenvetix.ytk.presenter.IBankModify
import com.fenvetix.ytk.resp.AddBankBean
import com.fenvetix.ytk.views.BankModifyView
import com.velrorio.base.BaseFragment
import com.velrorio.base.dialog.LoadingDialog
import retrofit2.Response

class BankModifyPresenter : IBankModify {

    var iView: BankModifyView?

    constructor(view: BankModifyView) {
        this.iView = view
    }

    override fun addBankCard(params: Map<String, String>, loadingDialog: LoadingDialog) {
        // The view must be a BaseFragment subclass, or this cast throws ClassCastException before
        // any request is sent.
        val fragment = iView as BaseFragment<*, *>
        TokenManager.request(ApiClient.retrofit().addBankCard(params), object : ApiCallback<AddBankBean, Response<AddBankBean>>() {
            override fun onFailure(errMsg: String?) {
                if (!TextUtils.isEmpty(errMsg)) {
                    ToastUtil.showToast(errMsg!!)
                }
            }

            override fun onFinish() {
                // The dialog is dismissed both here and in the RefreshListener below, so it closes
                // on either path.
                loadingDialog.dismiss()
            }

            override fun onSuccess(model: AddBankBean) {
                iView!!.onAddBankSucc(model)
            }
        }, fragment, object : RefreshListener {
            override fun onRefreshBack(isSuccess: Boolean) {
                loadingDialog.dismiss()
            }

        })
    }
}
