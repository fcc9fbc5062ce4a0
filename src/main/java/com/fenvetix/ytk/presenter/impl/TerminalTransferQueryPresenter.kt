/*
 * Loads dictionary entries and transfer-log records for a terminal transfer query screen and hands
 * each result to the bound view. Each method passes a Retrofit call, an ApiCallback, the view cast
 * to BaseFragment and a RefreshListener to TokenManager.helper.request. The caller's
 * SmartRefreshLayout is ended with finishRefresh(0), a zero-delay finish. getDictionary ends it on
 * failure, on error and in the listener callback. getTransferLog ends it in onFinish, on error and
 * in the listener callback. For the log, the LoadMoreRecyclerView error flag is set on failure and
 * cleared on success, and load-more is completed on error and in the listener callback.
 */
package com.fenvetix.ytk.presenter.impl

import android.text.TextUtils

import com.fenvetix.ytk.api.ApiClient
import com.fenvetix.ytk.presenter.ITerminalTransferQuery
import com.fenvetix.ytk.resp.DictionaryBean
import com.fenvetix.ytk.resp.TransferLogBean
import com.fenvetix.ytk.views.TerminalTransferQueryView
import com.velrorio.base.BaseFragment
import com.velrorio.base.customview.loadmorerecyclerview.LoadMoreRecyclerView
import com.scwang.smart.refresh.layout.SmartRefreshLayout

import api.converter.ApiCallback
import api.converter.TokenManager
import app.callback.RefreshListener
import app.util.ToastUtil

import retrofit2.Response

import java.util.TreeMap

class TerminalTransferQueryPresenter(view: TerminalTransferQueryView) : ITerminalTransferQuery {
    /**
     * Public and nullable. The callbacks use it with !!, so it has to stay set until each response
     * is handled.
     */
    var iView: TerminalTransferQueryView? = null

    init {
        this.iView = view
    }

    override fun getDictionary(
        params: TreeMap<String, Any>,
        smartRefreshLayout: SmartRefreshLayout,
    ) {
        TokenManager.helper.request(
            ApiClient.retrofit().getDictionary(params),
            object : ApiCallback<List<DictionaryBean>, Response<List<DictionaryBean>>>() {
                override fun onSuccess(model: List<DictionaryBean>) {
                    iView!!.onDictionarySucc(model)
                }

                override fun onFailure(message: String?) {
                    if (!TextUtils.isEmpty(message)) {
                        ToastUtil.showToast(message!!)
                    }
                    // The view is notified after any toast, even when the message is null or
                    // empty. It receives the raw message.
                    iView!!.onDictionaryFailed(message)
                    smartRefreshLayout.finishRefresh(0)
                }

                override fun onFinish() {
                }

                override fun onError(e: Throwable?) {
                    super.onError(e)
                    smartRefreshLayout.finishRefresh(0)
                }
            }, iView as BaseFragment<*, *>,
            object : RefreshListener {
                override fun onRefreshBack(isRefreshed: Boolean) {
                    smartRefreshLayout.finishRefresh(0)
                }
            }
        )
    }

    /**
     * Values in params may be null, and the map goes straight to the Retrofit call.
     */
    override fun getTransferLog(
        params: Map<String, String?>,
        smartRefreshLayout: SmartRefreshLayout,
        loadMoreRecyclerView: LoadMoreRecyclerView
    ) {
        TokenManager.helper.request(
            ApiClient.retrofit().getTransferLog(params),
            object : ApiCallback<TransferLogBean, Response<TransferLogBean>>() {
                override fun onFailure(message: String?) {
                    if (!TextUtils.isEmpty(message)) {
                        ToastUtil.showToast(message!!)
                    }
                    loadMoreRecyclerView.setError(true)
                }

                override fun onSuccess(model: TransferLogBean) {
                    // The flag is reset before the page is forwarded, so a failure on an earlier
                    // load does not leave it set.
                    loadMoreRecyclerView.setError(false)
                    iView!!.onTransferLogSucc(model)

                }

                override fun onFinish() {
                    smartRefreshLayout.finishRefresh(0)

                }

                override fun onError(e: Throwable?) {
                    super.onError(e)
                    smartRefreshLayout.finishRefresh(0)
                    loadMoreRecyclerView.loadMoreComplete()
                }
            }, iView as BaseFragment<*, *>,
            object : RefreshListener {
                override fun onRefreshBack(isRefreshed: Boolean) {
                    smartRefreshLayout.finishRefresh(0)
                    loadMoreRecyclerView.loadMoreComplete()
                }
            }
        )
    }
}
