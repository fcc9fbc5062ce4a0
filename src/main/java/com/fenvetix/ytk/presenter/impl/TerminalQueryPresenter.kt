/*
 * Fetches terminal query pages, dictionaries and unbind results from ApiClient's Retrofit service
 * and reports each outcome to the bound TerminalQueryView. Every request goes through
 * TokenManager.helper.request with an ApiCallback, the view cast to BaseFragment and an optional
 * RefreshListener, so the view given to the constructor must be a BaseFragment or the cast throws.
 * Failure handlers toast any non-empty message before updating the view or widgets. The private
 * RefreshListener classes repeat the UI cleanup that the matching callbacks do: finishing
 * pull-to-refresh, completing load-more or dismissing a dialog.
 */
package com.fenvetix.ytk.presenter.impl

import android.text.TextUtils
import api.converter.ApiCallback
import api.converter.TokenManager
import app.callback.RefreshListener
import app.util.DialogUtils
import app.util.ToastUtil
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.fenvetix.ytk.api.ApiClient
import com.fenvetix.ytk.presenter.ITerminalQuery
import com.fenvetix.ytk.resp.CSBean
import com.fenvetix.ytk.resp.PosQueryBean
import com.fenvetix.ytk.views.TerminalQueryView
import com.velrorio.base.BaseFragment
import com.velrorio.base.customview.loadmorerecyclerview.LoadMoreRecyclerView
import com.velrorio.base.dialog.LoadingDialog
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import retrofit2.Response
import java.util.TreeMap

class TerminalQueryPresenter(view: TerminalQueryView) : ITerminalQuery {

    /**
     * Public and nullable, yet every callback dereferences it with !!, so setting it to null while
     * a request is in flight makes that callback throw.
     */
    var iView: TerminalQueryView? = view

    /**
     * Loads one page of query results for params. Success clears the recycler's error flag before
     * handing the bean to the view, and failure sets it. onFinish stops both the refresh header
     * and the load-more footer.
     */
    override fun getPosQueryCX(
        params: TreeMap<String, Any>,
        smartRefreshLayout: SmartRefreshLayout,
        loadMoreRecyclerView: LoadMoreRecyclerView
    ) {

        TokenManager.helper.request(
            ApiClient.retrofit().getPosQueryCX(params),
            object : ApiCallback<PosQueryBean, Response<PosQueryBean>>() {
                override fun onSuccess(model: PosQueryBean) {
                    loadMoreRecyclerView.setError(false)
                    iView!!.onPosQueryCXSucc(model)
                }

                override fun onFailure(s: String?) {
                    if (!TextUtils.isEmpty(s))
                        ToastUtil.showToast(s!!)
                    loadMoreRecyclerView.setError(true)
                }

                override fun onFinish() {
                    // Zero means the refresh header finishes with no delay.
                    smartRefreshLayout.finishRefresh(0)
                    loadMoreRecyclerView.loadMoreComplete()
                }
            },
            iView as BaseFragment<*,*>,
            PosQueryRefreshListener(smartRefreshLayout, loadMoreRecyclerView)
        )
    }

    /**
     * The endpoint depends on dict. For "x/y" the slash routes to
     * getActivityFlagDictionary(params) and dict itself is not sent. For "status" the call is
     * getDictionary("status", params). dict is passed back to the view together with the resulting
     * list.
     */
    override fun getDictionary(
        dict: String,
        params: TreeMap<String, Any>,
        dialog: LoadingDialog?
    ) {
        TokenManager.helper.request(
            // Keys containing a slash are looked up in the activity flag dictionary
            if (dict.contains("/")) ApiClient.retrofit().getActivityFlagDictionary(params) else ApiClient.retrofit().getDictionary(
                dict,
                params
            ),
            object : ApiCallback<List<CSBean>, Response<List<CSBean>>>() {

                override fun onFinish() {
                    iView!!.onDictionaryFinish(dialog)
                }

                override fun onSuccess(model: List<CSBean>) {
                    // toMutableList hands the view a new mutable copy rather than the list the
                    // callback received.
                    iView!!.onDictionarySucc(dict, model.toMutableList(), dialog)
                }

                override fun onFailure(s: String?) {
                    if (!TextUtils.isEmpty(s))
                        ToastUtil.showToast(s!!)
                    // A null message becomes "", so the view always receives a non-null string.
                    iView!!.onDictionaryFailed(s ?: "")
                }
            },
            iView as BaseFragment<*,*>,
            DictionaryRefreshListener(dialog)
        )
    }

    /**
     * Shows a loading dialog on the fragment's fragmentManager before the request starts. Both
     * onFinish and onFailure dismiss it. No RefreshListener is given, so the helper receives null
     * in that slot.
     */
    override fun unBind(params: JsonObject) {
        val fragment = iView as BaseFragment<*, *>
        val loadingDialog = DialogUtils.showLoadingDialog(fragment.fragmentManager)
        TokenManager.helper.request(
            ApiClient.retrofit().unBind(params),
            object : ApiCallback<Any, Response<Any>>() {
                override fun onFinish() {
                    loadingDialog.dismiss()
                }

                override fun onSuccess(model: Any) {
                    // The success body is typed Any, so Gson re-serialises it into a JsonObject to
                    // read its "message" string. The body must be a JSON object with that field,
                    // or these lines throw.
                    val jsonObject = Gson().toJsonTree(model).asJsonObject
                    val message = jsonObject.get("message").asString
                    ToastUtil.showCenterToast(message)
                    iView!!.onUnbindSucc()
                }

                override fun onFailure(s: String?) {
                    if (!TextUtils.isEmpty(s))
                        ToastUtil.showToast(s!!)
                    loadingDialog.dismiss()
                }
            },
            fragment,
            null
        )
    }

    /**
     * Fetches the status dictionary with no parameters. On failure the view is told and the
     * refresh is finished here. onFinish is empty, so on success nothing in this method ends the
     * refresh except the listener.
     */
    override fun getPosDictionaryStatus(smartRefreshLayout: SmartRefreshLayout) {
        TokenManager.helper.request(
            ApiClient.retrofit().getPosDictionaryStatus(),
            object : ApiCallback<List<CSBean>, Response<List<CSBean>>>() {
                override fun onSuccess(model: List<CSBean>) {
                    iView!!.onPosDictionaryStatusSucc(model)
                }

                override fun onFailure(s: String?) {
                    if (!TextUtils.isEmpty(s))
                        ToastUtil.showToast(s!!)
                    iView!!.onPosDictionaryStatusFailed(s)
                    smartRefreshLayout.finishRefresh(0)
                }

                override fun onFinish() {
                }
            },
            iView as BaseFragment<*,*>,
            PosDictionaryStatusRefreshListener(smartRefreshLayout)

        )

    }

    /**
     * Same shape as getPosDictionaryStatus, but reads the activity flag dictionary with an empty
     * TreeMap. This is the endpoint getDictionary uses for keys that contain a slash.
     */
    override fun getPosDictionaryActivity(smartRefreshLayout: SmartRefreshLayout) {
        TokenManager.helper.request(
            ApiClient.retrofit().getActivityFlagDictionary(TreeMap<String, Any>()),
            object : ApiCallback<List<CSBean>, Response<List<CSBean>>>() {
                override fun onSuccess(model: List<CSBean>) {
                    iView!!.onPosDictionaryActivitySucc(model)
                }

                override fun onFailure(s: String?) {
                    if (!TextUtils.isEmpty(s))
                        ToastUtil.showToast(s!!)
                    iView!!.onPosDictionaryActivityFailed(s)
                    smartRefreshLayout.finishRefresh(0)
                }

                override fun onFinish() {
                }
            },
            iView as BaseFragment<*,*>,
            PosDictionaryActivityRefreshListener(smartRefreshLayout)
        )

    }

    /**
     * Finishes the refresh header and completes load-more, the same cleanup as getPosQueryCX's
     * onFinish.
     */
    private class PosQueryRefreshListener internal constructor(
        private val smartRefreshLayout: SmartRefreshLayout,
        private val loadMoreRecyclerView: LoadMoreRecyclerView
    ) : RefreshListener {
        override fun onRefreshBack(success: Boolean) {
            smartRefreshLayout.finishRefresh(0)
            loadMoreRecyclerView.loadMoreComplete()
        }
    }

    /**
     * Only the refresh header is finished. The body is identical to
     * PosDictionaryStatusRefreshListener.
     */
    private class PosDictionaryActivityRefreshListener internal constructor(private val smartRefreshLayout: SmartRefreshLayout) :
        RefreshListener {
        override fun onRefreshBack(success: Boolean) {
            smartRefreshLayout.finishRefresh(0)
        }
    }

    private class PosDictionaryStatusRefreshListener internal constructor(private val smartRefreshLayout: SmartRefreshLayout) :
        RefreshListener {
        override fun onRefreshBack(success: Boolean) {
            smartRefreshLayout.finishRefresh(0)
        }
    }

    /**
     * Dismisses the dialog when one was supplied, and does nothing when it is null.
     */
    private class DictionaryRefreshListener internal constructor(private val dialog: LoadingDialog?) :
        RefreshListener {
        override fun onRefreshBack(success: Boolean) {
            if (dialog != null) dialog.dismiss()
        }
    }

}
