/*
 * Loads dictionary lists, a paged list of POS terminals and transfer data, and submits a transfer
 * choice, then hands each result back to the view. Every method builds a Retrofit call through
 * ApiClient and passes it to TokenManager.request together with an ApiCallback, the view cast to
 * BaseFragment and a RefreshListener. Success results go to the matching on...Succ method of
 * iView, and non-empty error messages are shown as toasts. Each method also closes the progress
 * indicator the caller passed in: a SmartRefreshLayout, a LoadMoreRecyclerView or a LoadingDialog.
 * The only shared state is iView, which every call reads and which must be a BaseFragment.
 */
package com.fenvetix.ytk.presenter.impl

import android.text.TextUtils

import com.fenvetix.ytk.api.ApiClient
import com.fenvetix.ytk.presenter.ITerminaltransferbackSelector
import com.fenvetix.ytk.resp.CSBean
import com.fenvetix.ytk.resp.PosTransferBean
import com.fenvetix.ytk.resp.ProductPosBean
import com.fenvetix.ytk.views.TerminalTransferbackSelectorView
import com.velrorio.base.BaseFragment
import com.velrorio.base.customview.loadmorerecyclerview.LoadMoreRecyclerView
import com.velrorio.base.dialog.LoadingDialog
import com.scwang.smart.refresh.layout.SmartRefreshLayout

import api.converter.ApiCallback
import api.converter.TokenManager
import app.callback.RefreshListener
import app.util.ToastUtil

import retrofit2.Response

import java.util.TreeMap

class TerminaltransferbackSelectorPresenter(view: TerminalTransferbackSelectorView) : ITerminaltransferbackSelector {

    /**
     * This is nullable and mutable, but every callback reads it with !!. It must still be set when
     * a response arrives, or the callback throws a NullPointerException.
     */
    var iView: TerminalTransferbackSelectorView? = view

    override fun getDictionary(dict: String, params: TreeMap<String, Any>, smartRefreshLayout: SmartRefreshLayout) {
        // A dict containing "/" (for example "a/b") goes to the activity-flag endpoint with only
        // params, so dict is not sent in that case. Any other dict (for example "type") is passed
        // as its own argument to getDictionary. In both cases the original dict is passed back to
        // onDictionarySucc, so the view can tell which request answered.
        TokenManager.request(
                if (dict.contains("/")) ApiClient.retrofit().getActivityFlagDictionary(params) else ApiClient.retrofit().getDictionary(dict, params),
                object : ApiCallback<List<CSBean>, Response<List<CSBean>>>() {
                    // The refresh indicator is finished here and in the RefreshListener lambda
                    // below; onFinish leaves it untouched.
                    override fun onError(e: Throwable?) {
                        super.onError(e)
                        smartRefreshLayout.finishRefresh(0)
                    }
                    override fun onSuccess(model: List<CSBean>) {
                        iView!!.onDictionarySucc(dict, model)
                    }

                    override fun onFailure(error: String?) {
                        // TextUtils.isEmpty is true for both null and "", so error!! is reached
                        // only with a non-empty string.
                        if (!TextUtils.isEmpty(error)) {
                            ToastUtil.showToast(error!!)
                        }
                        // The view is told about the failure even when no toast was shown, for
                        // example when error is null.
                        iView!!.onDictionaryFailed(error)
                    }

                    override fun onFinish() {

                    }

                }, iView as BaseFragment<*, *>, RefreshListener {
            smartRefreshLayout.finishRefresh(0)
        })
    }

    /**
     * This overload drives a pull-to-refresh layout. Unlike the dialog overload, it also reports
     * failure and completion to the view.
     */
    override fun getPosDictionaryActivity(smartRefreshLayout: SmartRefreshLayout) {
        TokenManager.request(
                ApiClient.retrofit().getActivityFlagDictionary(TreeMap()),
                object : ApiCallback<List<CSBean>, Response<List<CSBean>>>() {
                    override fun onSuccess(model: List<CSBean>) {
                        // The list is copied into a MutableList so the view receives an editable
                        // list.
                        iView!!.onPosDictionaryActivitySucc(model.toMutableList())
                    }

                    override fun onFailure(error: String?) {
                        if (!TextUtils.isEmpty(error)) {
                            ToastUtil.showToast(error!!)
                        }
                        iView!!.onPosDictionaryActivityFailed(error)
                    }

                    override fun onFinish() {
                        iView!!.onPosDictionaryActivityFinish()
                    }

                }, iView as BaseFragment<*, *>, RefreshListener {
            smartRefreshLayout.finishRefresh(0)
        })
    }

    /**
     * This is the dialog variant. Failures only show a toast and are not reported to the view, and
     * onFinish dismisses the dialog.
     */
    override fun getPosDictionaryActivity(loadingDialog: LoadingDialog) {
        TokenManager.request(
                ApiClient.retrofit().getActivityFlagDictionary(TreeMap()),
                object : ApiCallback<List<CSBean>, Response<List<CSBean>>>() {
                    override fun onSuccess(model: List<CSBean>) {
                        iView!!.onPosDictionaryActivitySucc(model.toMutableList())
                    }

                    override fun onFailure(error: String?) {
                        if (!TextUtils.isEmpty(error)) {
                            ToastUtil.showToast(error!!)
                        }
                    }

                    override fun onFinish() {
                        loadingDialog.dismiss()
                    }

                }, iView as BaseFragment<*, *>, RefreshListener {
            loadingDialog.dismiss()
        })
    }

    /**
     * This uses the same "/" routing as the refresh-layout getDictionary, but it dismisses the
     * dialog instead of finishing a refresh. Here failures are not forwarded to the view.
     */
    override fun getDictionary(dict: String, params: TreeMap<String, Any>, dialog: LoadingDialog) {
        TokenManager.request(
                if (dict.contains("/")) ApiClient.retrofit().getActivityFlagDictionary(params) else ApiClient.retrofit().getDictionary(dict, params),
                object : ApiCallback<List<CSBean>, Response<List<CSBean>>>() {
                    override fun onError(e: Throwable?) {
                        super.onError(e)
                        dialog.dismiss()
                    }
                    override fun onSuccess(model: List<CSBean>) {
                        iView!!.onDictionarySucc(dict, model)
                    }

                    override fun onFailure(error: String?) {
                        if (!TextUtils.isEmpty(error)) {
                            ToastUtil.showToast(error!!)
                        }
                    }

                    override fun onFinish() {
                        dialog.dismiss()
                    }

                }, iView as BaseFragment<*, *>, RefreshListener {
            dialog.dismiss()
        })
    }

    /**
     * The params map carries the paging and filter values for the list. Both the refresh and the
     * load-more states are reset in onFinish, in onError and in the listener, so whichever path
     * runs leaves neither spinner active.
     */
    override fun getPosCallbackAll(params: Map<String, String>,smartRefreshLayout: SmartRefreshLayout,loadMoreRecyclerView: LoadMoreRecyclerView) {
        TokenManager.request(
                ApiClient.retrofit().getPosCallbackAll(params),
                object : ApiCallback<ProductPosBean, Response<ProductPosBean>>() {
                    override fun onSuccess(model: ProductPosBean) {
                        // The load-more error flag is cleared before the data is delivered, so the
                        // list is not left in the error state that a previous failure set.
                        loadMoreRecyclerView.setError(false)
                        iView!!.onPosCallbackAllSucc(model)
                    }

                    override fun onFailure(error: String?) {
                        if (!TextUtils.isEmpty(error)) {
                            ToastUtil.showToast(error!!)
                        }
                        // This marks the load-more footer as failed; the flag stays set until a
                        // later success clears it.
                        loadMoreRecyclerView.setError(true)
                    }

                    override fun onFinish() {
                        // finishRefresh(0) ends the refresh with no delay.
                        smartRefreshLayout.finishRefresh(0)
                        loadMoreRecyclerView.loadMoreComplete()
                    }

                    override fun onError(e: Throwable?) {
                        super.onError(e)
                        smartRefreshLayout.finishRefresh(0)
                        loadMoreRecyclerView.loadMoreComplete()
                    }

                }, iView as BaseFragment<*, *>, RefreshListener {
            smartRefreshLayout.finishRefresh(0)
            loadMoreRecyclerView.loadMoreComplete()
        })
    }

    /**
     * This fetches the transfer data for the current selection. On success, the result goes to
     * onPosCallbackChoiceSucc.
     */
    override fun posCallbackChoice(params: Map<String, String>,dialog: LoadingDialog) {
        TokenManager.request(
                ApiClient.retrofit().posCallbackChoice(params),
                object : ApiCallback<PosTransferBean, Response<PosTransferBean>>() {
                    override fun onSuccess(model: PosTransferBean) {
                        iView!!.onPosCallbackChoiceSucc(model)
                    }

                    override fun onFailure(error: String?) {
                        if (!TextUtils.isEmpty(error)) {
                            ToastUtil.showToast(error!!)
                        }
                    }

                    override fun onFinish() {
                        dialog.dismiss()
                    }

                }, iView as BaseFragment<*, *>, RefreshListener {
            dialog.dismiss()
        })
    }

    /**
     * POS划转提交后台
     */
    override fun postPosCallbackChoice(params: Map<String, String>,dialog: LoadingDialog) {
        // This sends the chosen terminals from params. It dismisses the dialog from onFinish,
        // onError and the listener, so any of these paths closes the dialog.
        TokenManager.request(
                ApiClient.retrofit().postPosCallbackChoice(params),
                object : ApiCallback<PosTransferBean, Response<PosTransferBean>>() {
                    override fun onSuccess(model: PosTransferBean) {
                        // This call uses a different endpoint and view callback than
                        // posCallbackChoice, although both return a PosTransferBean.
                        iView!!.onPostPosCallbackChoiceSucc(model)
                    }

                    override fun onFailure(error: String?) {
                        if (!TextUtils.isEmpty(error)) {
                            ToastUtil.showToast(error!!)
                        }
                    }

                    override fun onFinish() {
                        dialog.dismiss()
                    }

                    override fun onError(e: Throwable?) {
                        super.onError(e)
                        dialog.dismiss()
                    }

                }, iView as BaseFragment<*, *>, RefreshListener {
            dialog.dismiss()
        })
    }


}
