/*
 * Issues four network requests for a TransferToView, each built from ApiClient.retrofit() and
 * passed to TokenManager.request together with an ApiCallback, the view cast to BaseFragment, and
 * a RefreshListener. Successful results go to the matching success method on the view, and
 * non-empty error messages are shown as toasts. Each request's progress control is closed from the
 * completion, error and refresh-listener hooks: a LoadingDialog, a SmartRefreshLayout, or that
 * layout together with a LoadMoreRecyclerView. The only state the methods share is iView, which
 * the callbacks read when a response arrives rather than when the request starts.
 */
package com.fenvetix.ytk.presenter.impl

import android.text.TextUtils
import com.fenvetix.ytk.api.ApiClient
import com.fenvetix.ytk.presenter.ITransferTo
import com.fenvetix.ytk.resp.DictionaryBean
import com.fenvetix.ytk.resp.PosTransferBean
import com.fenvetix.ytk.resp.TransferUserActivityBean
import com.fenvetix.ytk.views.TransferToView
import com.velrorio.base.BaseFragment
import com.velrorio.base.customview.loadmorerecyclerview.LoadMoreRecyclerView
import com.velrorio.base.dialog.LoadingDialog
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import api.converter.ApiCallback
import api.converter.TokenManager
import app.callback.RefreshListener
import app.util.ToastUtil
import java.util.TreeMap

class TransferToPresenter(view: TransferToView): ITransferTo {

    /**
     * Held as a nullable var, but every onSuccess below dereferences it with !!, so it must still
     * refer to the view when a response comes back.
     */
    var iView: TransferToView? = view

    override fun getPostPosTransferchoice(
        params: Map<String, String>, dialog: LoadingDialog
    ) {
        // The cast requires the constructor's view to be a BaseFragment; any other TransferToView
        // implementation throws ClassCastException here, before a request is built.
        val base = iView as BaseFragment<*, *>
        TokenManager.request(
            ApiClient.retrofit().getPostPosTransferchoice(params), object : ApiCallback<PosTransferBean, retrofit2.Response<PosTransferBean>>() {
                override fun onFailure(errMsg: String?) {
                    // TextUtils.isEmpty is true for both null and empty strings, so a toast
                    // appears only for a real message and the !! on the next line cannot fail.
                    if (!TextUtils.isEmpty(errMsg))
                        ToastUtil.showToast(errMsg!!)
                }

                override fun onSuccess(model: PosTransferBean) {
                    iView!!.onPostPosTransferchoiceSucc(model)
                }

                // The dialog is dismissed from onFinish, onError and the refresh listener, so
                // whichever of these hooks the request path reaches closes it; onFailure itself
                // does not dismiss it.
                override fun onFinish() {
                    dialog.dismiss()
                }

                override fun onError(e: Throwable?) {
                    super.onError(e)
                    dialog.dismiss()
                }

            }, base, object : RefreshListener {
                override fun onRefreshBack(refreshed: Boolean) {
                    dialog.dismiss()
                }
            }
        )
    }

    override fun getDictionary(
        params: TreeMap<String, Any>, smartRefreshLayout: SmartRefreshLayout
    ) {

        val base = iView as BaseFragment<*, *>
        TokenManager.request(
            ApiClient.retrofit().getDictionary(params), object : ApiCallback<List<DictionaryBean>, retrofit2.Response<List<DictionaryBean>>>() {
                // Unlike the other handlers in this class, the failure path also tells the view
                // and stops the refresh itself, because onFinish is left empty and does nothing.
                override fun onFailure(errMsg: String?) {
                    if (!TextUtils.isEmpty(errMsg))
                        ToastUtil.showToast(errMsg!!)
                    iView!!.onDictionaryFailed(errMsg)
                    smartRefreshLayout.finishRefresh(0)
                }

                override fun onSuccess(model: List<DictionaryBean>) {
                    iView!!.onDictionarySucc(model)
                }

                override fun onFinish() {
                }

            }, base, object : RefreshListener {
                override fun onRefreshBack(refreshed: Boolean) {
                    smartRefreshLayout.finishRefresh(0)
                }
            }
        )
    }

    override fun getAgentInfoSubPage(
        params: Map<String, String>, smartRefreshLayout: SmartRefreshLayout, recyclerView: LoadMoreRecyclerView
    ) {
        val base = iView as BaseFragment<*, *>
        TokenManager.request(
            ApiClient.retrofit().getAgentInfoSubPage(params), object : ApiCallback<TransferUserActivityBean,
                    retrofit2.Response<TransferUserActivityBean>>() {
                override fun onFailure(errMsg: String?) {
                    if (!TextUtils.isEmpty(errMsg))
                        ToastUtil.showToast(errMsg!!)
                    recyclerView.setError(false)
                }

                override fun onSuccess(model: TransferUserActivityBean) {
                    recyclerView.setError(false)
                    iView!!.onAgentInfoSubPageSucc(model)
                }

                // Both the pull-to-refresh and the load-more footer are ended because the caller
                // hands in both controls and either one may be showing progress for this request;
                // finishRefresh(0) ends the refresh with no delay.
                override fun onFinish() {
                    smartRefreshLayout.finishRefresh(0)
                    recyclerView.loadMoreComplete()
                }

                override fun onError(e: Throwable?) {
                    super.onError(e)
                    smartRefreshLayout.finishRefresh(0)
                    recyclerView.loadMoreComplete()
                }

            }, base, object : RefreshListener {
                override fun onRefreshBack(refreshed: Boolean) {
                    smartRefreshLayout.finishRefresh(0)
                    recyclerView.loadMoreComplete()
                }
            }
        )
    }

    /**
     * Uses the same dialog handling as getPostPosTransferchoice but reports success through
     * onPosTransferIntervalSucc; params is a MutableMap, though nothing in this method changes it.
     */
    override fun posTransferInterval(
        params: MutableMap<String, String>, dialog: LoadingDialog
    ) {
        val base = iView as BaseFragment<*, *>
        TokenManager.request(
            ApiClient.retrofit().posTransferInterval(params), object : ApiCallback<PosTransferBean, retrofit2.Response<PosTransferBean>>() {
            override fun onFailure(errMsg: String?) {
                if (!TextUtils.isEmpty(errMsg))
                    ToastUtil.showToast(errMsg!!)
            }

            override fun onSuccess(model: PosTransferBean) {
                iView!!.onPosTransferIntervalSucc(model)
            }

            override fun onFinish() {
                dialog.dismiss()
            }

            override fun onError(e: Throwable?) {
                super.onError(e)
                dialog.dismiss()
            }

        }, base, object : RefreshListener {
            override fun onRefreshBack(refreshed: Boolean) {
                dialog.dismiss()
            }
        }
        )
    }

}
