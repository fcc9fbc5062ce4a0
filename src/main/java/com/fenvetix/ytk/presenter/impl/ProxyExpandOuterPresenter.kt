/*
 * Connects a ProxyExpandOuterView to several backend calls. Each method casts the view to a
 * BaseFragment, builds a call from ApiClient and passes it with an ApiCallback to
 * TokenManager.request. The callback's onFailure, onSuccess and onFinish become the view's
 * matching Failed, Succ and Finish methods. Any failure message that is not empty is shown as a
 * toast. Loading dialogs are either created here or passed in by the caller, and are closed in
 * onFinish. The iView field is the only state, and all callbacks read it.
 */
package com.fenvetix.ytk.presenter.impl

import android.text.TextUtils
import api.converter.ApiCallback
import api.converter.TokenManager
import app.callback.RefreshListener
import app.util.DialogUtils
import app.util.ToastUtil
import com.google.gson.JsonObject
import com.fenvetix.ytk.api.ApiClient
import com.fenvetix.ytk.presenter.IProxyExpandOuter
import com.fenvetix.ytk.resp.CostBean
import com.fenvetix.ytk.resp.ExpandRoleBean
import com.fenvetix.ytk.resp.ShareBean
import com.fenvetix.ytk.resp.TemplateInfo
import com.fenvetix.ytk.views.ProxyExpandOuterView
import com.velrorio.base.BaseFragment
import com.velrorio.base.dialog.LoadingDialog
import retrofit2.Response
import java.util.TreeMap

class ProxyExpandOuterPresenter(view: ProxyExpandOuterView) : IProxyExpandOuter {

    /**
     * This field is nullable and mutable. Every method casts it to BaseFragment, and most
     * callbacks dereference it with !!, so it must hold a view built on BaseFragment while a
     * request is pending.
     */
    var iView: ProxyExpandOuterView? = view

    override fun cardCommission(agentNo: String) {
        // The cast throws if iView is null or is not a BaseFragment. The fragment is passed to
        // TokenManager.request along with the call.
        val fragment = iView as BaseFragment<*,*>

        // The dialog opens before the request is sent and is closed only in onFinish.
        val dialog = DialogUtils.showLoadingDialog(fragment.getFragmentManager())
        TokenManager.request(ApiClient.retrofit().cardCommission(agentNo)
                , object : ApiCallback<ArrayList<CostBean>, Response<ArrayList<CostBean>>>() {
            override fun onFailure(msg: String?) {
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtil.showToast(msg!!)
                }
                iView!!.onCardCommissionFailed()
            }

            override fun onFinish() {
                // The dialog is dismissed before the view's finish hook runs.
                dialog.dismiss()
                iView!!.onCardCommissionFinish()
            }

            override fun onSuccess(model: ArrayList<CostBean>) {
                iView!!.onCardCommissionSucc(model)
            }
        }, fragment, null)
    }

    /**
     * The caller owns this dialog. This method only closes it, both in onFinish and in the refresh
     * listener.
     */
    override fun expandPosTemplate(dialog: LoadingDialog) {
        val fragment = iView as BaseFragment<*,*>

        TokenManager.request(ApiClient.retrofit().expandPosTemplate()
                , object : ApiCallback<List<TemplateInfo>, Response<List<TemplateInfo>>>() {
            override fun onFailure(msg: String?) {
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtil.showToast(msg!!)
                }
                iView!!.onTemplateFailed()
            }

            override fun onFinish() {
                // Here the view is notified before the dialog closes, which is the reverse of
                // cardCommission.
                iView!!.onTemplateFinish()
                dialog.dismiss()
            }

            override fun onSuccess(model: List<TemplateInfo>) {
                iView!!.onTemplateSucc(model)
            }
        }, fragment, object : RefreshListener {
            override fun onRefreshBack(success: Boolean) {
                dialog.dismiss()
            }
        })
    }

    override fun expandRole() {
        val fragment = iView as BaseFragment<*,*>

        // An empty TreeMap is sent, so the request carries no parameters.
        TokenManager.request(ApiClient.retrofit().expandRole(TreeMap<String, String>())
                , object : ApiCallback<ExpandRoleBean, Response<ExpandRoleBean>>() {
            override fun onFailure(msg: String?) {
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtil.showToast(msg!!)
                }else {
                    // With no failure message, the view first receives onExpandRoleSucc(null) and
                    // then onExpandRoleFailed, so its success handler must accept a null bean.
                    iView!!.onExpandRoleSucc(null)
                }
                iView!!.onExpandRoleFailed()
            }

            override fun onSuccess(model: ExpandRoleBean) {
                iView!!.onExpandRoleSucc(model)
            }

            // There is nothing to clean up, because expandRole opens no dialog and passes no
            // refresh listener.
            override fun onFinish() {

            }
        }, fragment, null)
    }

    override fun functionShow(params: TreeMap<String, Int>) {
        val fragment = iView as BaseFragment<*,*>

        // This call goes through ApiClient.recreateUser() instead of retrofit(), and its params
        // map has Int values.
        TokenManager.request(ApiClient.recreateUser().functionShow(params)
                , object : ApiCallback<Boolean, Response<Boolean>>() {
            // A failure shows a toast and, through onTemplateFailed, dismisses the view's loading
            // dialog. The view otherwise keeps its current state.
            override fun onFailure(msg: String?) {
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtil.showToast(msg!!)
                }
                iView!!.onTemplateFailed()
            }

            override fun onSuccess(model: Boolean) {
                iView!!.onFunctionShowSucc(model)
            }

            override fun onFinish() {

            }
        }, fragment, null)
    }

    override fun getPartnerShareQRCode(params: TreeMap<String, String>) {
        val fragment = iView as BaseFragment<*,*>

        TokenManager.request(ApiClient.retrofit().getPartnerShareQRCode(params)
                , object : ApiCallback<ShareBean, Response<ShareBean>>() {
            override fun onFailure(msg: String?) {
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtil.showToast(msg!!)
                }
                iView!!.onPartnerShareQRCodeFailed()
            }

            override fun onFinish() {
                iView!!.onPartnerShareQRCodeFinish()
            }

            override fun onSuccess(model: ShareBean) {
                iView!!.onPartnerShareQRCodeSucc(model)
            }
        }, fragment, null)
    }

    /**
     * A failure only shows a toast and has no view callback of its own.
     */
    override fun isCardProfit() {
        val fragment = iView as BaseFragment<*,*>

        TokenManager.request(ApiClient.retrofit().isCardProfit()
                , object : ApiCallback<JsonObject, Response<JsonObject>>() {
            override fun onFailure(msg: String?) {
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtil.showToast(msg!!)
                }
            }

            override fun onFinish() {
                // This is the only callback in this file that uses a safe call, so a cleared iView
                // is skipped here.
                iView?.onCardProfitFinish()
            }

            override fun onSuccess(model: JsonObject) {
                iView!!.onCardProfitSucc(model)
            }
        }, fragment, null)
    }

    /**
     * Like cardCommission, this method creates and closes its own loading dialog. The body type is
     * Unit, so success passes no data to the view.
     */
    override fun putCardCost(params: TreeMap<String, String>) {
        val fragment = iView as BaseFragment<*,*>

        val dialog = DialogUtils.showLoadingDialog(fragment.getFragmentManager())
        TokenManager.request(ApiClient.retrofit().putCardCost(params)
                , object : ApiCallback<Unit, Response<Unit>>() {
            override fun onFailure(msg: String?) {
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtil.showToast(msg!!)
                }
            }

            override fun onFinish() {
                dialog.dismiss()
            }

            override fun onSuccess(model: Unit) {
                iView!!.onPutCardCostSucc()
            }
        }, fragment, null)
    }

}
