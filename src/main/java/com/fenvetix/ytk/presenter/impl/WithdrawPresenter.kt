/*
 * Connects the withdrawal screen to account, bank card, protocol, quota and withdrawal endpoints
 * through TokenManager.request. Every method casts the view to a BaseFragment and passes that
 * fragment, a typed ApiCallback and, in most cases, a RefreshListener. Successful results go to
 * matching WithdrawView callbacks. Non-empty error messages become toasts. UI cleanup happens in
 * onFinish or onRefreshBack: list-style loads stop the SmartRefreshLayout and report a finish
 * callback to the view, while action calls close a LoadingDialog.
 */
package com.fenvetix.ytk.presenter.impl

import android.text.TextUtils
import api.converter.ApiCallback
import api.converter.TokenManager
import app.callback.RefreshListener
import app.util.ToastUtil
import com.google.gson.JsonObject
import com.fenvetix.ytk.api.ApiClient
import com.fenvetix.ytk.presenter.IWithdraw
import com.fenvetix.ytk.resp.AccountBean
import com.fenvetix.ytk.resp.BankCardInfoBean
import com.fenvetix.ytk.resp.QuotaBean
import com.fenvetix.ytk.resp.WithdrawCardInfoBean
import com.fenvetix.ytk.resp.WithdrawFeeBean
import com.fenvetix.ytk.views.WithdrawView
import com.velrorio.base.BaseFragment
import com.velrorio.base.dialog.LoadingDialog
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import retrofit2.Response
import java.util.TreeMap

class WithdrawPresenter(view: WithdrawView) : IWithdraw {
    /**
     * Every callback force-unwraps this field, so it must not be cleared while a request is in
     * flight.
     */
    var iView: WithdrawView? = view
    override fun getAgentAccount(
        businessCode: String,
        smartRefreshLayout: SmartRefreshLayout,
        dialog: LoadingDialog?
    ) {
        val fragment = iView as BaseFragment<*, *>
        // TreeMap keeps keys in sorted order; here it holds the single businessCode entry.
        val param = TreeMap<String, String>()
        param["businessCode"] = businessCode
        TokenManager.request(
            ApiClient.retrofit().getAgentAccount(param),
            object : ApiCallback<AccountBean, Response<AccountBean>>() {

                override fun onSuccess(model: AccountBean) {
                    // businessCode is echoed back so the view knows which account type the result
                    // belongs to.
                    iView!!.onAgentAccountSucc(model, businessCode)

                }

                override fun onFailure(errMsg: String?) {
                    if (!TextUtils.isEmpty(errMsg)) {
                        ToastUtil.showToast(errMsg!!)
                    }

                }

                // Runs the view's finish hook and closes the optional dialog; a null dialog is
                // simply skipped.
                override fun onFinish() {
                    iView!!.onAgentAccountFinish()
                    dialog?.dismiss()
                }
            },
            fragment,
            object: RefreshListener {
                override fun onRefreshBack(isOk: Boolean) {
                    // finishRefresh(0) ends the pull-to-refresh animation with no delay.
                    smartRefreshLayout.finishRefresh(0)
                    dialog?.dismiss()
                }
            }
            )
    }

    /**
     * No dialog is involved here; the end of loading is reported only through onBankCardInfoFinish
     * and the refresh layout.
     */
    override fun getBankCardInfo(smartRefreshLayout: SmartRefreshLayout) {
        val fragment = iView as BaseFragment<*, *>
        TokenManager.request(
            ApiClient.retrofit().getBankCardInfo(),
            object : ApiCallback<BankCardInfoBean, Response<BankCardInfoBean>>() {

                override fun onSuccess(model: BankCardInfoBean) {
                    iView!!.onBankCardInfoSucc(model)

                }

                override fun onFailure(errMsg: String?) {
                    if (!TextUtils.isEmpty(errMsg)) {
                        ToastUtil.showToast(errMsg!!)
                    }

                }

                override fun onFinish() {
                    iView!!.onBankCardInfoFinish()
                }
            },
            fragment,
            object: RefreshListener {
                override fun onRefreshBack(isOk: Boolean) {
                    smartRefreshLayout.finishRefresh(0)
                }
            }
            )
    }

    /**
     * No RefreshListener is passed and onFinish does nothing, so a failure produces at most a
     * toast.
     */
    override fun getWithDrawCardInfo() {
        val fragment = iView as BaseFragment<*, *>
        TokenManager.request(
            ApiClient.retrofit().getWithdrawBankCardInfo(),
            object : ApiCallback<WithdrawCardInfoBean, Response<WithdrawCardInfoBean>>() {

                override fun onSuccess(model: WithdrawCardInfoBean) {
                    iView!!.getWithDrawCardInfo(model)

                }

                override fun onFailure(errMsg: String?) {
                    if (!TextUtils.isEmpty(errMsg)) {
                        ToastUtil.showToast(errMsg!!)
                    }

                }

                override fun onFinish() {
                }
            },
            fragment,null
            )

    }

    override fun protocolCheck(params: Map<String, String>, loadingDialog: LoadingDialog) {
        val fragment = iView as BaseFragment<*, *>
        TokenManager.request(
            ApiClient.retrofit().protocolSignCheck(params),
            object : ApiCallback<JsonObject, Response<JsonObject>>() {

                override fun onSuccess(model: JsonObject) {
                    // The view gets a mutable copy of params, so its changes do not touch the
                    // caller's map. The dialog is dismissed right after the view callback returns.
                    iView!!.onProtocolCheckSucc(model, params.toMutableMap(), loadingDialog)
                    loadingDialog.dismiss()
                }

                override fun onFailure(errMsg: String?) {
                    if (!TextUtils.isEmpty(errMsg)) {
                        ToastUtil.showToast(errMsg!!)
                    }
                    // Both the success and failure paths close the dialog themselves because
                    // onFinish is empty.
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

    override fun quota(params: Map<String, String>,smartRefreshLayout : SmartRefreshLayout) {
        val fragment = iView as BaseFragment<*, *>
        TokenManager.request(
            ApiClient.retrofit().quota(params),
            object : ApiCallback<QuotaBean, Response<QuotaBean>>() {

                override fun onSuccess(model: QuotaBean) {
                    iView!!.onQuotaSucc(model)

                }

                override fun onFailure(errMsg: String?) {
                    if (!TextUtils.isEmpty(errMsg)) {
                        ToastUtil.showToast(errMsg!!)
                    }

                }

                override fun onFinish() {
                    iView!!.onQuotaFinish()
                }
            },
            fragment,
            object: RefreshListener {
                override fun onRefreshBack(isOk: Boolean) {
                   // This listener ends a load-more rather than a refresh on the given layout,
                   // with no delay.
                   smartRefreshLayout.finishLoadMore(0)
                }
            }
            )
    }

    override fun withDraw(params: Map<String, String>, loadingDialog: LoadingDialog) {
        val fragment = iView as BaseFragment<*, *>
        TokenManager.request(
            ApiClient.retrofit().withDraw(params),
            object : ApiCallback<JsonObject, Response<JsonObject>>() {

                override fun onSuccess(model: JsonObject) {
                    iView!!.onWithDrawSucc(model)
                    // onFinish also dismisses the dialog, so on success dismiss is called twice.
                    loadingDialog.dismiss()

                }

                override fun onFailure(errMsg: String?) {
                    if (!TextUtils.isEmpty(errMsg)) {
                        ToastUtil.showToast(errMsg!!)
                    }

                }

                override fun onFinish() {
                    loadingDialog.dismiss()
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
     * Returns a WithdrawFeeBean rather than a JsonObject. The dialog stays open through onSuccess
     * and is closed in onFinish.
     */
    override fun withDraw1(params: Map<String, String>, loadingDialog: LoadingDialog) {
        val fragment = iView as BaseFragment<*, *>
        TokenManager.request(
            ApiClient.retrofit().withDraw1(params),
            object : ApiCallback<WithdrawFeeBean, Response<WithdrawFeeBean>>() {

                override fun onSuccess(model: WithdrawFeeBean) {
                    iView!!.onWithDraw1Succ(model)

                }

                override fun onFailure(errMsg: String?) {
                    if (!TextUtils.isEmpty(errMsg)) {
                        ToastUtil.showToast(errMsg!!)
                    }

                }

                override fun onFinish() {
                    loadingDialog.dismiss()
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
