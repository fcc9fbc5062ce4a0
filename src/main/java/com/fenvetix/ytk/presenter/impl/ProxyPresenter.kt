/*
 * Sends four requests through TokenManager and forwards each parsed result to the ProxyView in
 * iView. Every method builds a Retrofit call from ApiClient and wraps it in an ApiCallback whose
 * success branch calls one view method. Each call is then handed to TokenManager with the view
 * cast to BaseFragment and no RefreshListener. A failure only shows a toast, and only when its
 * message is non-empty. No state besides iView is kept, so the calls have no required order.
 */
package com.fenvetix.ytk.presenter.impl

import android.text.TextUtils
import com.google.gson.JsonObject
import com.fenvetix.ytk.api.ApiClient
import com.fenvetix.ytk.api.ApiService
import com.fenvetix.ytk.presenter.IProxy
import com.fenvetix.ytk.resp.InvoiceBean
import com.fenvetix.ytk.views.ProxyView
import com.velrorio.base.BaseFragment
import com.velrorio.base.model.UserInfoBean
import api.converter.ApiCallback
import api.converter.TokenManager
import app.util.ToastUtil
import retrofit2.Response
import java.util.ArrayList

class ProxyPresenter(view: ProxyView) : IProxy {
    /**
     * Each success callback reads this with !! and each request casts it to BaseFragment, so it
     * must be a BaseFragment and must stay non-null until every pending response arrives.
     */
    var iView: ProxyView? = view

    override fun getInvoiceInfo(url: String, businessCode: String, force: Boolean) {
        // The path is plain concatenation with no separator added: a url of "a/" and a code of
        // "B1" give "a/B1".
        TokenManager.request(ApiClient.retrofit().getInvoiceInfo(url + businessCode),
            object : ApiCallback<InvoiceBean, Response<InvoiceBean>>() {
                override fun onFailure(msg: String?) {
                    if (!TextUtils.isEmpty(msg)) {
                        ToastUtil.showToast(msg!!)
                    }
                }

                override fun onSuccess(model: InvoiceBean) {
                    // businessCode and force are passed back to the view unchanged, alongside the
                    // result.
                    iView!!.onInvoiceSucc(model, businessCode, force)
                }

                override fun onFinish() {}
            },
            iView as BaseFragment<*, *>, null
        )
    }

    override fun getInvoiceList() {
        // The base is joined directly to "invoice/category", so it needs a trailing slash for that
        // to form a separate path segment.
        TokenManager.request(ApiClient.retrofit().invoiceCategory(ApiService.API_SERVER_URL.wsmsdApi + "invoice/category"),
            object : ApiCallback<ArrayList<JsonObject?>, Response<ArrayList<JsonObject?>>>() {
                override fun onFailure(msg: String?) {
                    if (!TextUtils.isEmpty(msg)) {
                        ToastUtil.showToast(msg!!)
                    }
                }

                override fun onSuccess(model: ArrayList<JsonObject?>) {
                    // Null entries are dropped and the rest copied into a new ArrayList: [a, null,
                    // b] reaches the view as [a, b], and an all-null list arrives as an empty one.
                    iView!!.onInvoiceListSucc(ArrayList(model.filterNotNull()))
                }

                override fun onFinish() {}
            },
            iView as BaseFragment<*, *>, null
        )
    }

    override fun getUnion() {
        TokenManager.request(ApiClient.retrofit().getUnion(),
            object : ApiCallback<JsonObject, Response<JsonObject>>() {
                override fun onFailure(msg: String?) {
                    if (!TextUtils.isEmpty(msg)) {
                        ToastUtil.showToast(msg!!)
                    }
                }

                override fun onSuccess(model: JsonObject) {
                    iView!!.onUnionSucc(model)
                }

                override fun onFinish() {}
            },
            iView as BaseFragment<*, *>, null
        )
    }

    override fun getUserInfo(needRefresh: Boolean) {
        TokenManager.request(ApiClient.retrofit().getUserInfo(),
            object : ApiCallback<UserInfoBean, Response<UserInfoBean>>() {
                override fun onFailure(msg: String?) {
                    if (!TextUtils.isEmpty(msg)) {
                        ToastUtil.showToast(msg!!)
                    }
                }

                override fun onSuccess(model: UserInfoBean) {
                    iView!!.onUserInfoSucc(model, needRefresh)
                }

                override fun onFinish() {}
            },
            iView as BaseFragment<*, *>, null
        )
    }

}
