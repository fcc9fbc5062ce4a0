/*
 * Sends customer, status, dictionary, sub-merchant and resubmission requests for a merchant screen
 * and reports results back to a MerchantView. Each method casts the view to BaseFragment, builds a
 * Retrofit call from ApiClient, and passes it to TokenManager.request with an ApiCallback and
 * usually a RefreshListener. Success goes to the view's matching Succ method. Failure shows a
 * toast for any non-empty message, and some methods also notify the view. The refresh layout,
 * load-more list or loading dialog is released both in onFinish and in onRefreshBack.
 */
package com.fenvetix.ytk.presenter.impl

import android.text.TextUtils
import api.converter.ApiCallback
import api.converter.TokenManager
import app.callback.RefreshListener
import app.util.ToastUtil
import com.google.gson.JsonObject
import com.fenvetix.ytk.api.ApiClient
import com.fenvetix.ytk.presenter.IMerchant
import com.fenvetix.ytk.resp.CSBean
import com.fenvetix.ytk.resp.CustomerBean
import com.fenvetix.ytk.resp.CustomerRealBean
import com.fenvetix.ytk.resp.DictionaryBean
import com.fenvetix.ytk.resp.SubmerBean
import com.fenvetix.ytk.views.MerchantView
import com.velrorio.base.BaseFragment
import com.velrorio.base.customview.loadmorerecyclerview.LoadMoreRecyclerView
import com.velrorio.base.dialog.LoadingDialog
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import app.util.DialogUtils
import retrofit2.Response
import java.util.TreeMap

/**
 * The view passed in must also be a BaseFragment, because every method casts iView to one before
 * it sends its request.
 */
class MerchantPresenter(view: MerchantView) : IMerchant {

    /**
     * The callbacks dereference this with !! when a response arrives, so it must still be non-null
     * then.
     */
    var iView: MerchantView? = view

    /**
     * Loads a page of the customer list. The page is defined by paramMap, which is sent unchanged.
     * The refresh header and the load-more footer are reset after the call, whatever its outcome.
     */
    override fun customerList(
            paramMap: TreeMap<String, Any>, smartRefreshLayout: SmartRefreshLayout, loadMoreRecyclerView: LoadMoreRecyclerView) {
        val fragment = iView as BaseFragment<*, *>
        TokenManager
                .request(ApiClient.retrofitMerchant()
                        .customerList(paramMap), object :
                        ApiCallback<CustomerRealBean, Response<CustomerRealBean>>() {
                    override fun onSuccess(model: CustomerRealBean) {
                        // Clears the error state left by an earlier failed page, so the list can
                        // load more again.
                        loadMoreRecyclerView?.setError(false)
                        iView!!.onCustomerListSucc(model)
                    }

                    // The toast shows only non-empty messages, because TextUtils.isEmpty treats
                    // null as empty. The view is still told of every failure, receiving "" in
                    // place of null.
                    override fun onFailure(message: String?) {
                        if (!TextUtils.isEmpty(message)) {
                            ToastUtil.showToast(message!!)
                        }
                        iView!!.onCustomerListFailed(message ?: "")
                        loadMoreRecyclerView?.setError(true)
                    }

                    override fun onFinish() {
                        // finishRefresh(0) closes the pull-to-refresh header with no delay, and
                        // loadMoreComplete releases the footer for the next page.
                        smartRefreshLayout?.finishRefresh(0)
                        loadMoreRecyclerView?.loadMoreComplete()
                    }
                }, fragment, object : RefreshListener {
                    override fun onRefreshBack(reLogin: Boolean) {
                        smartRefreshLayout?.finishRefresh(0)
                        loadMoreRecyclerView.loadMoreComplete()
                    }

                })
    }

    /**
     * Works like customerList, but it sends getCustomer through ApiClient.retrofit() and reports
     * to onCustomerSucc and onCustomerFailed.
     */
    override fun getCustomer(
            paramMap: TreeMap<String, Any>, smartRefreshLayout: SmartRefreshLayout, loadMoreRecyclerView: LoadMoreRecyclerView) {
        val fragment = iView as BaseFragment<*, *>
        TokenManager
                .request(ApiClient.retrofit()
                        .getCustomer(paramMap), object :
                        ApiCallback<CustomerBean, Response<CustomerBean>>() {
                    override fun onSuccess(model: CustomerBean) {
                        loadMoreRecyclerView?.setError(false)
                        iView!!.onCustomerSucc(model)
                    }

                    override fun onFailure(message: String?) {
                        if (!TextUtils.isEmpty(message)) {
                            ToastUtil.showToast(message!!)
                        }
                        iView!!.onCustomerFailed(message ?: "")
                        loadMoreRecyclerView?.setError(true)
                    }

                    override fun onFinish() {
                        smartRefreshLayout?.finishRefresh(0)
                        loadMoreRecyclerView?.loadMoreComplete()
                    }
                }, fragment, object : RefreshListener {
                    override fun onRefreshBack(reLogin: Boolean) {
                        smartRefreshLayout?.finishRefresh(0)
                        loadMoreRecyclerView.loadMoreComplete()
                    }

                })
    }


    /**
     * Loads the list of customer statuses. The caller may pass a null dialog, because it is only
     * dismissed through a safe call.
     */
    override fun getCustomerStatus(loadingDialog: LoadingDialog?) {
        val fragment = iView as BaseFragment<*, *>
        TokenManager
                .request(ApiClient.retrofit()
                        .getCustomerStatus(), object :
                        ApiCallback<List<CSBean>, Response<List<CSBean>>>() {
                    override fun onSuccess(model: List<CSBean>) {
                        iView!!.onCustomerStatusSucc(model)
                    }

                    override fun onFailure(message: String?) {
                        if (!TextUtils.isEmpty(message)) {
                            ToastUtil.showToast(message!!)
                        }
                        iView!!.onCustomerStatusFailed(message ?: "")
                    }

                    override fun onFinish() {
                        loadingDialog?.dismiss()
                    }
                }, fragment, object : RefreshListener {
                    override fun onRefreshBack(reLogin: Boolean) {
                        loadingDialog?.dismiss()
                    }

                })
    }

    /**
     * Requests deletion of a customer and passes the raw JsonObject reply to the view. On failure
     * the view is not called, so the user sees only the toast.
     */
    override fun getDeleteCustomer(paramMap: TreeMap<String, Any>, loadingDialog: LoadingDialog?) {
        val fragment = iView as BaseFragment<*, *>
        TokenManager
                .request(ApiClient.retrofit()
                        .getDeleteCustomer(paramMap), object :
                        ApiCallback<JsonObject, Response<JsonObject>>() {
                    override fun onSuccess(model: JsonObject) {
                        iView!!.onDeleteCustomerSucc(model)
                    }

                    override fun onFailure(message: String?) {
                        if (!TextUtils.isEmpty(message)) {
                            ToastUtil.showToast(message!!)
                        }
                    }

                    override fun onFinish() {
                        loadingDialog?.dismiss()
                    }
                }, fragment, object : RefreshListener {
                    override fun onRefreshBack(reLogin: Boolean) {
                        loadingDialog?.dismiss()
                    }

                })
    }

    /**
     * Loads dictionary entries for the type given in paramMap.
     */
    override fun getDictionary(paramMap: TreeMap<String, Any>, loadingDialog: LoadingDialog?) {
        val fragment = iView as BaseFragment<*, *>
        TokenManager
                .request(ApiClient.retrofit()
                        .getDictionary(paramMap), object :
                        ApiCallback<List<DictionaryBean>, Response<List<DictionaryBean>>>() {
                    override fun onSuccess(model: List<DictionaryBean>) {
                        // paramMap must hold a String under "dictTypeId", or this cast throws. The
                        // value is passed back so the view can tell which dictionary the list
                        // belongs to.
                        iView!!.onDictionarySucc(model, paramMap["dictTypeId"] as String)
                    }

                    override fun onFailure(message: String?) {
                        if (!TextUtils.isEmpty(message)) {
                            ToastUtil.showToast(message!!)
                        }
                        iView!!.onDictionaryFailed(message ?: "")
                    }

                    override fun onFinish() {
                        loadingDialog?.dismiss()
                    }
                }, fragment, object : RefreshListener {
                    override fun onRefreshBack(reLogin: Boolean) {
                        loadingDialog?.dismiss()
                    }

                })
    }

    /**
     * Unlike the other methods, this one creates its own loading dialog instead of taking one from
     * the caller.
     */
    override fun getSubmer(
            paramMap: TreeMap<String, String>) {
        val fragment = iView as BaseFragment<*, *>
        // The dialog is shown on the fragment's fragmentManager before the request starts. It is
        // closed in onFinish or onRefreshBack.
        val loadingDialog = DialogUtils.showLoadingDialog(fragment.fragmentManager)
        TokenManager.request(ApiClient.retrofit().submer(paramMap), object : ApiCallback<List<SubmerBean>, Response<List<SubmerBean>>>() {

            override fun onSuccess(model: List<SubmerBean>) {
                iView!!.onSubmerSucc(model)
            }

            // Failure is shown only as a toast, so onSubmerSucc is the only call the view receives
            // from this request.
            override fun onFailure(message: String?) {
                if (!TextUtils.isEmpty(message)) {
                    ToastUtil.showToast(message!!)
                }
            }

            override fun onFinish() {
                loadingDialog.dismiss()
            }
        }, fragment, object : RefreshListener {
            override fun onRefreshBack(reLogin: Boolean) {
                loadingDialog.dismiss()
            }

        })
    }

    /**
     * Submits a reconsideration request and hands the JsonObject reply to onreconsiderSubmitSucc.
     * Failures show only a toast.
     */
    override fun reconsiderSubmit(paramMap: TreeMap<String, Any>, loadingDialog: LoadingDialog?) {
        val fragment = iView as BaseFragment<*, *>
        TokenManager
                .request(ApiClient.retrofit()
                        .reconsiderSubmit(paramMap), object :
                        ApiCallback<JsonObject, Response<JsonObject>>() {
                    override fun onSuccess(model: JsonObject) {
                        iView!!.onreconsiderSubmitSucc(model)
                    }

                    override fun onFailure(message: String?) {
                        if (!TextUtils.isEmpty(message)) {
                            ToastUtil.showToast(message!!)
                        }
                    }

                    override fun onFinish() {
                        loadingDialog?.dismiss()
                    }
                }, fragment, object : RefreshListener {
                    override fun onRefreshBack(reLogin: Boolean) {
                        loadingDialog?.dismiss()
                    }

                })
    }

}
