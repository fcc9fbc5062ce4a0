/*
 * Presenter for the home screen that sends each home-related request through TokenManager.request
 * and hands every outcome to a HomeView. Each method builds a Retrofit call from one of
 * ApiClient's builders and wraps it in an ApiCallback whose onSuccess, onFailure and onFinish
 * forward to matching view callbacks. It also passes the view cast to BaseFragment and, in most
 * methods, a RefreshListener. The only shared state is iView, which every method casts to
 * BaseFragment, so the view must be a BaseFragment or the cast throws ClassCastException. Loading
 * dialogs and refresh layouts passed in are closed from these callbacks, or handed on to the view
 * to close.
 */
package com.fenvetix.ytk.presenter.impl

import android.text.TextUtils

import com.google.gson.JsonObject
import com.fenvetix.ytk.api.ApiClient
import com.fenvetix.ytk.presenter.IHome
import com.fenvetix.ytk.resp.AccountChildBean
import com.fenvetix.ytk.resp.AgentSignStatusBean
import com.fenvetix.ytk.resp.CardSignStatusBean
import com.fenvetix.ytk.resp.FunctionBean
import com.fenvetix.ytk.resp.HomeActivityBean
import com.fenvetix.ytk.resp.HomeAgentBaseBean
import com.fenvetix.ytk.resp.NoticeInfoUnReadBean
import com.fenvetix.ytk.resp.SignStatusBean
import com.fenvetix.ytk.resp.SwitchAccBean
import com.fenvetix.ytk.resp.TransInfoBean
import com.fenvetix.ytk.views.HomeView
import com.velrorio.base.BaseFragment
import com.velrorio.base.dialog.LoadingDialog
import com.velrorio.base.model.UserInfoBean
import com.scwang.smart.refresh.layout.SmartRefreshLayout

import api.converter.ApiCallback
import api.converter.TokenManager
import app.callback.RefreshListener
import app.util.DialogUtils
import app.util.ToastUtil

import java.util.ArrayList

import retrofit2.Response

/**
 * The constructor stores the view in iView; no request is sent until one of the interface methods
 * is called.
 */
class HomePresenter(view: HomeView) : IHome {

    /**
     * Every callback dereferences this with !!, so if it is set to null before a response arrives,
     * that callback throws NullPointerException.
     */
    var iView: HomeView? = view

    /**
     * The json argument is not sent to the server; it is passed back unchanged with the result so
     * the view receives both. The dialog is closed only in onFinish, after the view's finish
     * callback, and the refresh listener here does nothing.
     */
    override fun getAccountType(json: JsonObject, dialog: LoadingDialog) {
        TokenManager.request(
            ApiClient.retrofitUser().getAccountType(),
            object : ApiCallback<JsonObject, Response<JsonObject>>() {
                override fun onSuccess(model: JsonObject) {
                    iView!!.onAccountTypeSucc(model, json)
                }

                override fun onFailure(msg: String?) {
                    // A null message becomes an empty string, so the view always receives a
                    // non-null String.
                    iView!!.onAccountTypeFailed(msg ?: "", json)
                }

                override fun onFinish() {
                    iView!!.onAccountTypeFinish()
                    dialog.dismiss()
                }
            }, iView as BaseFragment<*, *>, object : RefreshListener {
                override fun onRefreshBack(hasNet: Boolean) {

                }

            })
    }

    /**
     * Passes null instead of a RefreshListener, and closes the dialog from both onFailure and
     * onFinish.
     */
    override fun getAgentSignStatus(dialog: LoadingDialog) {
        TokenManager.request(ApiClient.retrofitUser().getAgentSignStatusInfo(), object : ApiCallback<AgentSignStatusBean, Response<AgentSignStatusBean>>() {
            override fun onSuccess(model: AgentSignStatusBean) {
                iView!!.getAgentSignStatusInfo(model)
            }

            override fun onFailure(msg: String?) {
                dialog.dismiss()
                // The toast is shown only for a non-empty message; a null or empty msg shows
                // nothing.
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtil.showToast(msg!!)
                }
            }

            override fun onFinish() {
                dialog.dismiss()
            }

        }, (iView as BaseFragment<*, *>), null)
    }

    /**
     * The same params map is both sent with the statusV2 call and returned to the view on success,
     * together with homeActivityBean, which may be null.
     */
    override fun bannerStatusV2(params: Map<String, String>, homeActivityBean: HomeActivityBean?, loadingDialog: LoadingDialog?) {
        TokenManager.request(
            ApiClient.retrofitUser().statusV2(params),
            object : ApiCallback<CardSignStatusBean, Response<CardSignStatusBean>>() {
                override fun onSuccess(model: CardSignStatusBean) {
                    iView!!.onCardSignSucc(model, homeActivityBean, params)
                }

                // Failure only toasts; the view is not told of the failure and only sees
                // onCardSignFinish.
                override fun onFailure(msg: String?) {
                    if (!TextUtils.isEmpty(msg)) {
                        ToastUtil.showToast(msg!!)
                    }
                }

                override fun onFinish() {
                    // The dialog is optional, so a null loadingDialog is skipped, and it is closed
                    // before the view's finish callback runs.
                    loadingDialog?.dismiss()
                    iView!!.onCardSignFinish()
                }
            }, iView as BaseFragment<*, *>, object : RefreshListener {
                override fun onRefreshBack(hasNet: Boolean) {
                    loadingDialog?.dismiss()
                }
            }
        )
    }

    /**
     * Unlike the user-account calls, this request is built from ApiClient.retrofit(). Despite its
     * name, smartDialog is a SmartRefreshLayout, and it is stopped only through the refresh-back
     * listener.
     */
    override fun getHomeAgentBase(smartDialog: SmartRefreshLayout) {
        TokenManager.request(
            ApiClient.retrofit().getHomeAgentBase(),
            object : ApiCallback<HomeAgentBaseBean, Response<HomeAgentBaseBean>>() {
                override fun onSuccess(model: HomeAgentBaseBean) {
                    iView!!.onHomeAgentBaseSucc(model)
                }

                override fun onFailure(msg: String?) {
                    // A failure with a null or empty message is not reported to the view at all;
                    // the view then only sees onFinish.
                    if (!TextUtils.isEmpty(msg)) {
                        iView!!.onHomeAgentBaseFailed(msg!!)
                    }
                }

                override fun onFinish() {
                    iView!!.onFinish()
                }
            }, iView as BaseFragment<*, *>, object : RefreshListener {
                override fun onRefreshBack(hasNet: Boolean) {
                    // finishRefresh(0) ends the pull-to-refresh state with no delay.
                    smartDialog.finishRefresh(0)
                }
            }
        )
    }

    /**
     * Follows the same pattern as getHomeAgentBase, but the layout is nullable and is reached with
     * a safe call.
     */
    override fun getNoticeInfoUnRead(refreshLayout: SmartRefreshLayout?) {
        TokenManager.request(
            ApiClient.retrofit().getNoticeInfoUnRead(),
            object : ApiCallback<NoticeInfoUnReadBean, Response<NoticeInfoUnReadBean>>() {
                override fun onSuccess(model: NoticeInfoUnReadBean) {
                    iView!!.onNoticeInfoUnReadSucc(model)
                }

                override fun onFailure(msg: String?) {
                    if (!TextUtils.isEmpty(msg)) {
                        iView!!.onNoticeInfoUnReadFailed(msg!!)
                    }
                }

                override fun onFinish() {
                    iView!!.onNoticeInfoUnReadFinish()
                }
            }, iView as BaseFragment<*, *>, object : RefreshListener {
                override fun onRefreshBack(hasNet: Boolean) {
                    refreshLayout?.finishRefresh(0)
                }
            }
        )
    }

    /**
     * Fetches UserInfoBean, which comes from the shared base module rather than this app's resp
     * package.
     */
    override fun getUserInfo(refreshLayout: SmartRefreshLayout?) {
        TokenManager.request(
            ApiClient.retrofit().getUserInfo(), object : ApiCallback<UserInfoBean, Response<UserInfoBean>>() {
                override fun onSuccess(model: UserInfoBean) {
                    iView!!.onUserInfoSucc(model)
                }

                override fun onFailure(msg: String?) {
                    if (!TextUtils.isEmpty(msg)) {
                        iView!!.onUserInfoFailed(msg!!)
                    }
                }

                override fun onFinish() {
                    iView!!.onUserInfoFinish()
                }
            }, iView as BaseFragment<*, *>, object : RefreshListener {
                override fun onRefreshBack(hasNet: Boolean) {
                    refreshLayout?.finishRefresh(0)
                }
            }
        )
    }

    /**
     * Unlike the other methods, failure forwards msg as is, so onChildListFailed can receive null.
     * The refresh listener does nothing.
     */
    override fun getChildList(refreshLayout: SmartRefreshLayout?) {
        TokenManager.request(
            ApiClient.retrofitUser().getChildList(),
            object : ApiCallback<ArrayList<AccountChildBean>, Response<ArrayList<AccountChildBean>>>() {
                override fun onSuccess(model: ArrayList<AccountChildBean>) {
                    iView!!.onChildListSucc(model)
                }

                override fun onFailure(msg: String?) {
                    iView!!.onChildListFailed(msg)
                }

                override fun onFinish() {
                    iView!!.onChildListFinish()
                }
            }, iView as BaseFragment<*, *>, object : RefreshListener {
                override fun onRefreshBack(hasNet: Boolean) {

                }
            }
        )
    }

    /**
     * This is the only request built from ApiClient.retrofitTrans().
     */
    override fun getTransInfo(refreshLayout: SmartRefreshLayout?) {
        TokenManager.request(
            ApiClient.retrofitTrans().transInfo(), object : ApiCallback<TransInfoBean, Response<TransInfoBean>>() {
                override fun onSuccess(model: TransInfoBean) {
                    iView!!.onTransInfoSucc(model)
                }

                override fun onFailure(msg: String?) {
                    if (!TextUtils.isEmpty(msg)) {
                        iView!!.onTransInfoFailed(msg!!)
                    }
                }

                override fun onFinish() {
                    iView!!.onTransInfoFinish()
                }
            }, iView as BaseFragment<*, *>, object : RefreshListener {
                override fun onRefreshBack(hasNet: Boolean) {
                    refreshLayout?.finishRefresh(0)
                }
            }
        )
    }

    /**
     * This sends the same signOnlineStatus call as the signOnlineStatus method, but reports to the
     * onIndex callbacks and passes no dialog or function item along.
     */
    override fun index(url: String) {
        TokenManager.request(
            ApiClient.retrofit().signOnlineStatus(url),
            object : ApiCallback<SignStatusBean, Response<SignStatusBean>>() {
                override fun onSuccess(model: SignStatusBean) {
                    iView!!.onIndexSucc(model)
                }

                override fun onFailure(msg: String?) {
                    // As in getAccountType, a null message is turned into an empty string before
                    // reaching the view.
                    iView!!.onIndexFailed(msg ?: "")
                }

                override fun onFinish() {
                    iView!!.onIndexFinish()
                }
            }, iView as BaseFragment<*, *>, object : RefreshListener {
                override fun onRefreshBack(hasNet: Boolean) {

                }
            }
        )
    }

    /**
     * Creates its own loading dialog on the fragment's fragmentManager instead of taking one as a
     * parameter.
     */
    override fun switchAcc(agentNo: String) {
        val fragment = iView as BaseFragment<*, *>
        val dialog = DialogUtils.showLoadingDialog(fragment.fragmentManager)

        TokenManager.request(
            ApiClient.retrofitUser().switchAcc(agentNo),
            object : ApiCallback<SwitchAccBean, Response<SwitchAccBean>>() {
                override fun onSuccess(model: SwitchAccBean) {
                    // On success the dialog is handed to the view, and it stays open until the
                    // view closes it, because onFinish here does not close it.
                    iView!!.onUserSwitchSucc(model, dialog)
                }

                override fun onFailure(msg: String?) {
                    // On failure the view is notified first, then the dialog created above is
                    // closed.
                    iView!!.onUserSwitchFailed(msg)
                    dialog.dismiss()
                }

                override fun onFinish() {
                    iView!!.onUserSwitchFinish()
                }
            }, fragment, object : RefreshListener {
                override fun onRefreshBack(hasNet: Boolean) {

                }
            }
        )
    }

    /**
     * The dialog is closed either in onFinish or in the refresh-back listener. A failure only
     * shows a toast and does not notify the view.
     */
    override fun protocolCheck(loadingDialog: LoadingDialog) {
        TokenManager.request(
            ApiClient.retrofit().protocolCheck(),
            object : ApiCallback<JsonObject, Response<JsonObject>>() {
                override fun onSuccess(model: JsonObject) {
                    iView!!.onProtocolCheckSucc(model)
                }

                override fun onFailure(msg: String?) {
                    if (!TextUtils.isEmpty(msg)) {
                        ToastUtil.showToast(msg!!)
                    }
                }

                override fun onFinish() {
                    loadingDialog.dismiss()
                }
            }, iView as BaseFragment<*, *>, object : RefreshListener {
                override fun onRefreshBack(hasNet: Boolean) {
                    loadingDialog.dismiss()
                }

            }

        )
    }

    /**
     * On success the dialog and functionBean are passed to onSignOnlineStatusSucc, and onFinish is
     * empty. The view must close the dialog itself, while the failure and refresh-back paths close
     * it here.
     */
    override fun signOnlineStatus(url: String, functionBean: FunctionBean, dialog: LoadingDialog) {
        TokenManager.request(
            ApiClient.retrofit().signOnlineStatus(url),
            object : ApiCallback<SignStatusBean, Response<SignStatusBean>>() {
                override fun onSuccess(model: SignStatusBean) {
                    iView!!.onSignOnlineStatusSucc(model, functionBean, dialog)
                }

                override fun onFailure(msg: String?) {
                    if (!TextUtils.isEmpty(msg)) {
                        ToastUtil.showToast(msg!!)
                    }
                    dialog.dismiss()
                }

                override fun onFinish() {

                }
            }, iView as BaseFragment<*, *>, object : RefreshListener {
                override fun onRefreshBack(hasNet: Boolean) {
                    dialog.dismiss()
                }

            }

        )
    }


}
