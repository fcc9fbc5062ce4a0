/*
 * Presenter for the personal-info screen that fetches the editable profile from one of two
 * endpoints and updates a remark. Each call goes through TokenManager.request with an ApiCallback
 * whose result is forwarded to the PersonalInfoView. The two fetch methods differ only in the
 * endpoint called and the view method notified, and both stop the pull-to-refresh spinner in
 * onFinish and in the RefreshListener. The remark update shows its own loading dialog in place of
 * a refresh layout. The view is cast to BaseFragment for every request.
 */
package com.fenvetix.ytk.presenter.impl

import android.text.TextUtils
import com.google.gson.JsonObject
import com.fenvetix.ytk.api.ApiClient
import com.fenvetix.ytk.presenter.IPersonalInfo
import com.fenvetix.ytk.resp.PersonalDetailBean
import com.fenvetix.ytk.views.PersonalInfoView
import com.velrorio.base.BaseFragment
import com.velrorio.base.dialog.LoadingDialog
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import api.converter.ApiCallback
import api.converter.TokenManager
import app.callback.RefreshListener
import app.util.DialogUtils
import app.util.ToastUtil
import retrofit2.Response

class PersonalInfoPresenter(view: PersonalInfoView) : IPersonalInfo {
    var iView: PersonalInfoView? = view

    override fun getDSUserEditInfo(smartRefreshLayout: SmartRefreshLayout) {
        TokenManager.request(ApiClient.retrofit().getDSUserEditInfo(),
            object : ApiCallback<PersonalDetailBean, Response<PersonalDetailBean>>() {
                override fun onFailure(errorMessage: String?) {
                    // isEmpty treats null and "" alike, so the !! below only runs on a non-empty
                    // message, and a blank error shows no toast.
                    if (!TextUtils.isEmpty(errorMessage)) {
                        ToastUtil.showToast(errorMessage!!)
                    }
                }

                override fun onFinish() {
                    // finishRefresh(0) ends the refresh animation with no delay.
                    smartRefreshLayout.finishRefresh(0)
                }

                override fun onSuccess(model: PersonalDetailBean) {
                    iView!!.onDSUserEditInfoSucc(model)
                }
            }, iView as BaseFragment<*, *>, object : RefreshListener {
                override fun onRefreshBack(isReLogin: Boolean) {
                    smartRefreshLayout.finishRefresh(0)
                }

            })
    }

    override fun getUserEditInfo(smartRefreshLayout: SmartRefreshLayout) {
        TokenManager.request(ApiClient.retrofit().getUserEditInfo(),
            object : ApiCallback<PersonalDetailBean, Response<PersonalDetailBean>>() {
                override fun onFailure(errorMessage: String?) {
                    if (!TextUtils.isEmpty(errorMessage)) {
                        ToastUtil.showToast(errorMessage!!)
                    }
                }

                override fun onFinish() {
                    smartRefreshLayout.finishRefresh(0)
                }

                override fun onSuccess(model: PersonalDetailBean) {
                    iView!!.onUserEditInfoSucc(model)
                }

            }, iView as BaseFragment<*, *>, object : RefreshListener {
                override fun onRefreshBack(isReLogin: Boolean) {
                    smartRefreshLayout.finishRefresh(0)
                }

            })
    }

    override fun updRemark(params: Map<String, String>) {
        // The dialog is shown before the request starts and dismissed in onFinish. It reads the
        // fragment's fragmentManager, so the view must already be a BaseFragment at this point.
        val loadingDialog: LoadingDialog = DialogUtils.showLoadingDialog((iView as BaseFragment<*, *>).fragmentManager)
        TokenManager.request(ApiClient.recreateUser().updRemark(params),
            object : ApiCallback<JsonObject, Response<JsonObject>>() {
                override fun onFailure(errorMessage: String?) {
                    if (!TextUtils.isEmpty(errorMessage)) {
                        ToastUtil.showToast(errorMessage!!)
                    }
                }

                override fun onSuccess(model: JsonObject) {
                    // The response is given the remark that was sent: params remark="A" adds
                    // "remark":"A", so the view sees the new value without refetching. With no
                    // remark key, Gson stores JsonNull.
                    model.addProperty("remark", params["remark"])
                    iView!!.onUpdRemarkSucc(model)
                }

                override fun onFinish() {
                    loadingDialog.dismiss()
                }
            }, iView as BaseFragment<*, *>, object : RefreshListener {
                override fun onRefreshBack(isReLogin: Boolean) {
                }

            })
    }
}
