/*
 * Presenter that turns view requests into Retrofit calls through ApiClient, each sent by
 * TokenManager.request with an ApiCallback, the view cast to BaseFragment, and an optional
 * RefreshListener. Each ApiCallback passes a successful model to the matching iView method and
 * shows any non-empty failure message as a toast. Where the caller handed in a loading indicator
 * (a LoadingDialog, a SmartRefreshLayout or a LoadMoreRecyclerView), onFinish, onError or the
 * listener releases it. The dictionary and activity-dictionary loads come in two overloads that
 * differ in which indicator they release and in what they report to the view. No state is kept
 * apart from iView.
 */
package com.fenvetix.ytk.presenter.impl

import android.text.TextUtils
import app.callback.RefreshListener
import app.util.ToastUtil
import api.converter.ApiCallback
import api.converter.TokenManager
import com.fenvetix.ytk.api.ApiClient
import com.fenvetix.ytk.presenter.ITerminaltransferSelector
import com.fenvetix.ytk.resp.CSBean
import com.fenvetix.ytk.resp.PosBillUpdateBean
import com.fenvetix.ytk.resp.PosTransferBean
import com.fenvetix.ytk.resp.ProductPosBean
import com.fenvetix.ytk.views.TerminalTransferSelectorView
import com.velrorio.base.BaseFragment
import com.velrorio.base.customview.loadmorerecyclerview.LoadMoreRecyclerView
import com.velrorio.base.dialog.LoadingDialog
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import retrofit2.Response
import java.util.TreeMap

/**
 * 类描述：mvp 的Presenter
 */
class TerminaltransferSelectorPresenter(view: TerminalTransferSelectorView) :
    ITerminaltransferSelector {

    /**
     * Public and mutable, and every callback dereferences it with !!, so setting it to null before
     * a response arrives makes that callback throw a NullPointerException. Each request also casts
     * it to BaseFragment, which throws ClassCastException if the view is not one.
     */
    var iView: TerminalTransferSelectorView? = view

    override fun getDictionary(
        str: String,
        treeMap: TreeMap<String, Any>,
        loadingDialog: LoadingDialog
    ) {
        // Passed to TokenManager.request together with the call; whatever flag it receives, it
        // only closes the loading dialog.
        val refreshListener = object : RefreshListener {
            override fun onRefreshBack(flag: Boolean) {
                loadingDialog.dismiss()
            }
        }
        // The endpoint is chosen from str: a value with a slash, such as "a/b", calls
        // getActivityFlagDictionary with treeMap alone and str is not sent, while "abc" calls
        // getDictionary("abc", treeMap). In both cases str is handed back to onDictionarySucc, so
        // the view can tell which dictionary arrived.
        val iContactService =
            if (str.contains("/")) ApiClient.retrofit().getActivityFlagDictionary(treeMap) else ApiClient.retrofit()
                .getDictionary(str, treeMap)
        TokenManager.request(iContactService,
            object : ApiCallback<List<CSBean>, Response<List<CSBean>>>() {
                override fun onSuccess(model: List<CSBean>) {
                    // toMutableList gives the view a new MutableList, so changes the view makes to
                    // it do not alter the parsed model.
                    iView!!.onDictionarySucc(str, model.toMutableList())
                }

                override fun onFailure(msg: String?) {
                    // TextUtils.isEmpty treats null as empty, so the !! after the check never sees
                    // null. The view is told about the failure either way, and msg may still be
                    // null there.
                    if (!TextUtils.isEmpty(msg))ToastUtil.showToast(msg!!)
                    iView!!.onDictionaryFailed(msg)
                }

                override fun onFinish() {
                   loadingDialog.dismiss()
                }

                // The base error handling runs first, and then the dialog is closed on this path
                // as well.
                override fun onError(throwable: Throwable?) {
                    super.onError(throwable)
                    loadingDialog.dismiss()
                }
            }, iView as BaseFragment<*, *>, refreshListener
        )
    }

    /**
     * The activity-flag dictionary is requested with an empty TreeMap. Here onFinish reports
     * completion to the view, and only the listener stops the refresh layout.
     */
    override fun getPosDictionaryActivity(smartRefreshLayout: SmartRefreshLayout) {
        TokenManager.request(
            ApiClient.retrofit().getActivityFlagDictionary(TreeMap()),
            object : ApiCallback<List<CSBean>, Response<List<CSBean>>>(){

                override fun onSuccess(model: List<CSBean>) {
                    iView!!.onPosDictionaryActivitySucc(model.toMutableList())
                }

                override fun onFailure(msg: String?) {
                    if (!TextUtils.isEmpty(msg))ToastUtil.showToast(msg!!)
                    iView!!.onPosDictionaryActivityFailed(msg)
                }

                override fun onFinish() {
                    iView!!.onPosDictionaryActivityFinish()
                }

            }, iView as BaseFragment<*, *>, object : RefreshListener {
                override fun onRefreshBack(p0: Boolean) {
                    // finishRefresh(0) ends the pull-to-refresh animation with no delay.
                    smartRefreshLayout.finishRefresh(0)
                }
            })
    }

    /**
     * No parameters, no indicator and a null RefreshListener are used. On failure only the toast
     * appears, and the view is not notified.
     */
    override fun getPosData() {
        TokenManager.request(
            ApiClient.retrofit().getPosData(), object :ApiCallback<PosBillUpdateBean, Response<PosBillUpdateBean>>(){
                override fun onSuccess(model: PosBillUpdateBean) {
                    iView!!.onPosDataSucc(model)
                }

                override fun onFailure(msg: String?) {
                    if (!TextUtils.isEmpty(msg))ToastUtil.showToast(msg!!)

                }

                override fun onFinish() {
                }


            },iView as BaseFragment<*,*>,null
        )
    }

    override fun productPos(
        treeMap: Map<String, String>,
        smartRefreshLayout: SmartRefreshLayout,
        recyclerView: LoadMoreRecyclerView
    ) {
        TokenManager.request(
            ApiClient.retrofit().productPos(treeMap),
            object :ApiCallback<ProductPosBean,Response<ProductPosBean>>(){
                override fun onSuccess(model: ProductPosBean) {
                    // Clearing the error flag before handing over the data means that a later
                    // success undoes the flag set by an earlier onFailure.
                    recyclerView.setError(false)
                    iView!!.onProductPosSucc(model)
                }

                override fun onFailure(msg: String?) {
                    if (!TextUtils.isEmpty(msg))ToastUtil.showToast(msg!!)
                    recyclerView.setError(true)
                }

                // onFinish, onError and the listener all stop both the refresh animation and the
                // load-more state, so neither is left running whichever of these paths runs.
                override fun onFinish() {
                    smartRefreshLayout.finishRefresh(0)
                    recyclerView.loadMoreComplete()
                }

                override fun onError(throwable: Throwable?) {
                    super.onError(throwable)
                    smartRefreshLayout.finishRefresh(0)
                    recyclerView.loadMoreComplete()
                }

            },iView as BaseFragment<*,*>,object : RefreshListener {
                override fun onRefreshBack(p0: Boolean) {
                    smartRefreshLayout.finishRefresh(0)
                    recyclerView.loadMoreComplete()
                }
            }
        )
    }

    /**
     * Success goes to onPosTransferChoiceSucc. Failure only shows a toast, and the view gets no
     * failure call.
     */
    override fun getPosTransferChoice(treeMap: Map<String, String>, loadingDialog: LoadingDialog) {
        TokenManager.request(
            ApiClient.retrofit().getPosTransferChoice(treeMap),
            object :ApiCallback<PosTransferBean,Response<PosTransferBean>>(){
                override fun onSuccess(model: PosTransferBean) {
                    iView!!.onPosTransferChoiceSucc(model)
                }

                override fun onFailure(msg: String?) {
                    if (!TextUtils.isEmpty(msg))ToastUtil.showToast(msg!!)
                }

                override fun onFinish() {
                    loadingDialog.dismiss()
                }

                override fun onError(throwable: Throwable?) {
                    super.onError(throwable)
                    loadingDialog.dismiss()
                }

            },iView as BaseFragment<*,*>,object : RefreshListener {
                override fun onRefreshBack(p0: Boolean) {
                    loadingDialog?.dismiss()
                }
            }
        )
    }

    /**
     * The endpoint is chosen by the same slash test as in the LoadingDialog overload. Completion
     * is reported through onDictionaryFinish, and the refresh layout is stopped only from onError
     * and the listener.
     */
    override fun getDictionary(
        str: String,
        treeMap: TreeMap<String, Any>,
        smartRefreshLayout: SmartRefreshLayout
    ) {
        TokenManager.request(
            if (str.contains("/")) ApiClient.retrofit().getActivityFlagDictionary(treeMap) else ApiClient.retrofit()
                .getDictionary(str, treeMap),
            object : ApiCallback<List<CSBean>, Response<List<CSBean>>>() {
                override fun onSuccess(model: List<CSBean>) {
                    iView!!.onDictionarySucc(str, model.toMutableList())
                }

                override fun onFailure(msg: String?) {
                    if (!TextUtils.isEmpty(msg))ToastUtil.showToast(msg!!)
                    iView!!.onDictionaryFailed(msg)
                }

                override fun onFinish() {
                    iView!!.onDictionaryFinish()
                }

                override fun onError(throwable: Throwable?) {
                    super.onError(throwable)
                    smartRefreshLayout.finishRefresh(0)
                }
            }, iView as BaseFragment<*, *>, object : RefreshListener {
                override fun onRefreshBack(p0: Boolean) {
                    smartRefreshLayout.finishRefresh(0)
                }
            }
        )
    }

    /**
     * Success reaches the view, but failure is only toasted and the view gets no failed or finish
     * call, unlike the SmartRefreshLayout overload. The dialog is closed from onFinish and from
     * the listener.
     */
    override fun getPosDictionaryActivity(loadingDialog: LoadingDialog) {
        TokenManager.request(
            ApiClient.retrofit().getActivityFlagDictionary(TreeMap()),
            object : ApiCallback<List<CSBean>, Response<List<CSBean>>>(){

                override fun onSuccess(model: List<CSBean>) {
                    iView!!.onPosDictionaryActivitySucc(model.toMutableList())
                }

                override fun onFailure(msg: String?) {
                    if (!TextUtils.isEmpty(msg))ToastUtil.showToast(msg!!)
                }

                override fun onFinish() {
                    loadingDialog.dismiss()
                }

            }, iView as BaseFragment<*, *>, object : RefreshListener {
                override fun onRefreshBack(p0: Boolean) {
                    loadingDialog.dismiss()
                }
            })
    }
}
