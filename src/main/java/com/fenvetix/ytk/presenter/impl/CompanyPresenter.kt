/*
 * Lists, adds and deletes customer companies for a CompanyView. Each call goes through
 * TokenManager with the view cast to BaseFragment. The list call works with the caller's
 * SmartRefreshLayout and marks the LoadMoreRecyclerView as errored or not. Insert and delete each
 * open their own loading dialog from the fragment's manager and close it when the request ends.
 * Results reach the view through its matching success methods, while failures only show a toast,
 * and only when the message is non-empty.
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
import com.fenvetix.ytk.presenter.ICompany
import com.fenvetix.ytk.resp.CompanyBean
import com.fenvetix.ytk.views.CompanyView
import com.velrorio.base.BaseFragment
import com.velrorio.base.customview.loadmorerecyclerview.LoadMoreRecyclerView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import retrofit2.Response
import java.util.TreeMap

class CompanyPresenter : ICompany {

    var iView: CompanyView?

    constructor(view: CompanyView) {
        this.iView = view
    }

    override fun customerCompanyList(smartRefreshLayout: SmartRefreshLayout, recyclerView: LoadMoreRecyclerView) {
        val fragment = iView as BaseFragment<*, *>
        TokenManager.request(ApiClient.retrofit().customerCompanyList(), object : ApiCallback<List<CompanyBean>, Response<List<CompanyBean>>>() {

            override fun onSuccess(model: List<CompanyBean>) {
                // Clearing the flag before the view gets the data means a list that failed earlier
                // no longer reports an error once a load succeeds.
                recyclerView.isError = false
                iView!!.onCustomerCompanySucc(model)
            }

            override fun onFinish() {
                // Stops the refresh header at once; the RefreshListener below makes the same call.
                smartRefreshLayout.finishRefresh(0)
            }

            override fun onFailure(errMsg: String?) {
                if (!TextUtils.isEmpty(errMsg)) {
                    ToastUtil.showToast(errMsg!!)
                }
                // This is set whether or not a toast was shown, so even a failure with no message
                // leaves the list in its error state.
                recyclerView.isError = true
            }

        }, fragment, object : RefreshListener {
            override fun onRefreshBack(isSuccess: Boolean) {
                smartRefreshLayout.finishRefresh(0)
            }

        })
    }

    override fun customerCompanyInsert(params: TreeMap<String, String>) {
        val fragment = iView as BaseFragment<*, *>
        // A new dialog is created on every call and captured by the callbacks below, which dismiss
        // it in onFinish and in the RefreshListener. Two inserts started together therefore open
        // two dialogs.
        val loadingDialog = DialogUtils.showLoadingDialog(fragment.fragmentManager)
        TokenManager.request(ApiClient.retrofit().customerCompanyInsert(params), object : ApiCallback<JsonObject, Response<JsonObject>>() {

            override fun onSuccess(model: JsonObject) {
                // The raw JsonObject is passed on without parsing, so reading its fields is up to
                // the view.
                iView!!.onCustomerCompanyInsertSucc(model)
            }

            override fun onFinish() {
                loadingDialog.dismiss()
            }

            override fun onFailure(errMsg: String?) {
                if (!TextUtils.isEmpty(errMsg)) {
                    ToastUtil.showToast(errMsg!!)
                }
            }

        }, fragment, object : RefreshListener {
            override fun onRefreshBack(isSuccess: Boolean) {
                loadingDialog.dismiss()
            }

        })
    }

    override fun customerCompanyDel(id: String) {
        val fragment = iView as BaseFragment<*, *>
        // As in customerCompanyInsert, each delete opens its own dialog, and both onFinish and the
        // RefreshListener dismiss it.
        val loadingDialog = DialogUtils.showLoadingDialog(fragment.fragmentManager)
        TokenManager.request(ApiClient.retrofit().customerCompanyDel(id), object : ApiCallback<JsonObject, Response<JsonObject>>() {

            override fun onSuccess(model: JsonObject) {
                iView!!.onCustomerCompanyDelSucc(model)
            }

            override fun onFinish() {
                loadingDialog.dismiss()
            }

            override fun onFailure(errMsg: String?) {
                if (!TextUtils.isEmpty(errMsg)) {
                    ToastUtil.showToast(errMsg!!)
                }
            }

        }, fragment, object : RefreshListener {
            override fun onRefreshBack(isSuccess: Boolean) {
                loadingDialog.dismiss()
            }

        })
    }
}
