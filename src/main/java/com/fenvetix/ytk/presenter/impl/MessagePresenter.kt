/*
 * Presenter for the message screen that loads the notice list and deletes a notice through
 * TokenManager.request. Each outcome of the ApiCallback is mapped onto the widgets the caller
 * passed in and onto the MessageView. Both methods pass the view cast to BaseFragment as the
 * request's fragment, so the view given to the constructor must be a BaseFragment subclass, or the
 * cast throws ClassCastException. The refresh layout and the loading dialog are closed both from
 * the callback's onFinish and from the RefreshListener.
 */
package com.fenvetix.ytk.presenter.impl

import android.text.TextUtils
import com.google.gson.JsonObject
import com.fenvetix.ytk.api.ApiClient
import com.fenvetix.ytk.presenter.IMessage
import com.fenvetix.ytk.resp.NoticeInfoMyBean
import com.fenvetix.ytk.views.MessageView
import com.velrorio.base.BaseFragment
import com.velrorio.base.customview.loadmorerecyclerview.LoadMoreRecyclerView
import com.velrorio.base.dialog.LoadingDialog
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import api.converter.ApiCallback
import api.converter.TokenManager
import app.callback.RefreshListener
import app.util.ToastUtil
import retrofit2.Response

class MessagePresenter(view: MessageView) : IMessage {
    /**
     * Held as nullable but dereferenced with !! in every callback, so it must stay non-null while
     * a request can still call back.
     */
    var iView: MessageView? = view

    override fun getNoticeInfoMy(
        params: Map<String, String>,
        smartRefreshLayout: SmartRefreshLayout, loadMoreRecyclerView: LoadMoreRecyclerView
    ) {
        TokenManager.request(ApiClient.retrofit().getNoticeInfoMy(params),
            object : ApiCallback<NoticeInfoMyBean, Response<NoticeInfoMyBean>>() {
                override fun onFailure(errorMessage: String?) {
                    if (!TextUtils.isEmpty(errorMessage)) {
                        ToastUtil.showToast(errorMessage!!)
                    }
                    // Marks the load-more list as failed; onSuccess sets the flag back to false.
                    loadMoreRecyclerView.setError(true)
                }

                override fun onFinish() {
                    smartRefreshLayout.finishRefresh(0)
                }

                override fun onSuccess(model: NoticeInfoMyBean) {
                    // The error flag is cleared before the view renders the new page, so the
                    // load-more footer leaves its failed state first.
                    loadMoreRecyclerView.setError(false)
                    iView!!.onMessageSucc(model)
                }

            }, iView as BaseFragment<*, *>, object : RefreshListener {
                override fun onRefreshBack(isReLogin: Boolean) {
                    smartRefreshLayout.finishRefresh(0)
                }
            })
    }

    override fun noticeInfoDelete(
        index: Int, params: Map<String, String>,
        loadingDialog: LoadingDialog
    ) {
        TokenManager.request(ApiClient.retrofit().noticeInfoDelete(params),
            object : ApiCallback<JsonObject, Response<JsonObject>>() {
                override fun onFailure(errorMessage: String?) {
                    if (!TextUtils.isEmpty(errorMessage)) {
                        ToastUtil.showToast(errorMessage!!)
                    }
                }

                override fun onSuccess(model: JsonObject) {
                    // The caller's index is passed back so the view can tell which row this delete
                    // response belongs to.
                    iView!!.onNoticeInfoDeleteSucc(index, model)
                }

                override fun onFinish() {
                    loadingDialog.dismiss()
                }
            }, iView as BaseFragment<*, *>, object : RefreshListener {
                override fun onRefreshBack(isReLogin: Boolean) {
                    loadingDialog.dismiss()
                }

            })
    }
}
