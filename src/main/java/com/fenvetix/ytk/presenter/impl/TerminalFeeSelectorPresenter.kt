/*
 * Runs the network requests behind a terminal fee selection screen and hands their results to a
 * TerminalFeeSelectorView. Each method casts the view to BaseFragment, picks a Retrofit observable
 * from ApiClient (several pick by the parent TerminalFeeFragment's isEsim flag), and passes it to
 * TokenManager.subscribeForFragment. It also passes an ApiCallback and a RefreshListener. The
 * callback forwards success data to the view, toasts any non-empty failure message, and in
 * onFinish releases the caller's refresh layout, load-more list or loading dialog. The view must
 * be a BaseFragment, and for the isEsim methods it must sit inside a TerminalFeeFragment, or the
 * casts throw.
 */
package com.fenvetix.ytk.presenter.impl

import android.text.TextUtils
import api.converter.ApiCallback
import api.converter.TokenManager
import app.callback.RefreshListener
import app.util.ToastUtil
import com.fenvetix.ytk.api.ApiClient
import com.fenvetix.ytk.presenter.ITerminalFeeSelector
import com.fenvetix.ytk.resp.CSBean
import com.fenvetix.ytk.resp.FeePosBean
import com.fenvetix.ytk.resp.PosFeeRateChooseBean
import com.fenvetix.ytk.ui.home.terminal.TerminalFeeFragment
import com.fenvetix.ytk.views.TerminalFeeSelectorView
import com.velrorio.base.BaseFragment
import com.velrorio.base.customview.loadmorerecyclerview.LoadMoreRecyclerView
import com.velrorio.base.dialog.LoadingDialog
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import retrofit2.Response
import rx.Observable
import java.util.TreeMap

/**
 * Stateless apart from the view reference, so overlapping requests do not share data and each
 * reports back through its own callback.
 */
class TerminalFeeSelectorPresenter(view: TerminalFeeSelectorView) : ITerminalFeeSelector {

    /**
     * Assigned once in init and cast to BaseFragment in every method, so it must be the fragment
     * that owns the subscription.
     */
    var iView: TerminalFeeSelectorView
    init {
        iView = view
    }

    /**
     * Loads one page of fee POS data; params are passed to the endpoint unchanged and the page
     * result goes to onDbproductPosSucc.
     */
    override fun dbproductPos(
        params: Map<String, String?>,
        smartRefreshLayout: SmartRefreshLayout,
        loadMoreRecyclerView: LoadMoreRecyclerView
    ) {
        val baseFragment = (iView as BaseFragment<*, *>)
        // For an eSIM parent the call goes to dbproductPos3, otherwise to dbproductPos2; both
        // return the same FeePosBean shape.
        val observable: Observable<Response<FeePosBean>> = if ((baseFragment.parentFragment as TerminalFeeFragment).isEsim)
            ApiClient.retrofit().dbproductPos3(params)
        else
            ApiClient.retrofit().dbproductPos2(params)

        TokenManager.subscribeForFragment(
            observable,
            object : ApiCallback<FeePosBean, Response<FeePosBean>>() {
                override fun onSuccess(model: FeePosBean) {
                    // Clears the list's error state before the view consumes the page, so a
                    // previous failed load does not keep the error footer.
                    loadMoreRecyclerView.setError(false)
                    iView.onDbproductPosSucc(model)
                }

                override fun onFailure(s: String?) {
                    if (!TextUtils.isEmpty(s)) {
                        // TextUtils.isEmpty is true for null, so s is non-null inside this branch
                        // and the !! cannot fail here.
                        ToastUtil.showToast(s!!)
                    }
                    // Marks the list as errored so the load-more footer reflects the failed page.
                    loadMoreRecyclerView.setError(true)
                }

                override fun onFinish() {
                    // Stops both the pull-to-refresh spinner (0 ms delay) and the load-more
                    // indicator, whichever started this request.
                    smartRefreshLayout.finishRefresh(0)
                    loadMoreRecyclerView.loadMoreComplete()
                }
            },
            baseFragment,
            object : RefreshListener {
                // Repeats the onFinish cleanup for whatever outcome TokenManager reports through
                // this listener, so the indicators are not left running.
                override fun onRefreshBack(needsRefresh: Boolean) {
                    smartRefreshLayout.finishRefresh(0)
                    loadMoreRecyclerView.loadMoreComplete()
                }
            })

    }


    /**
     * Fetches the dictionary named by dict from the activity dictionary endpoint and reports it to
     * the view keyed by that same dict.
     */
    override fun getActivityDictionary(dict: String, params: TreeMap<String, Any>, smartRefreshLayout: SmartRefreshLayout) {
        val baseFragment = (iView as BaseFragment<*, *>)
        TokenManager.subscribeForFragment(
            ApiClient.retrofit().getActivityDictionary(dict, params),
            object : ApiCallback<List<CSBean>, Response<List<CSBean>>>() {
                override fun onSuccess(model: List<CSBean>) {
                    iView.onDictionarySucc(dict, model.toMutableList())
                }

                override fun onFailure(s: String?) {
                    if (!TextUtils.isEmpty(s)) {
                        ToastUtil.showToast(s!!)
                    }
                    iView.onDictionaryFailed(s)
                }

                override fun onFinish() {
                    // Unlike the dialog overload, onFinish here does not stop the refresh layout;
                    // only onError and the RefreshListener do.
                    iView.onDictionaryFinish()
                }

                override fun onError(throwable: Throwable?) {
                    // Calls the base handling first, then stops the spinner so an exception does
                    // not leave the layout refreshing.
                    super.onError(throwable)
                    smartRefreshLayout.finishRefresh(0)
                }
            },
            baseFragment,
            object : RefreshListener {
                override fun onRefreshBack(needsRefresh: Boolean) {
                    smartRefreshLayout.finishRefresh(0)
                }
            })
    }

    /**
     * Loads a dictionary and dismisses the optional dialog when done. A dict containing "/"
     * switches to the activity-flag endpoints, which receive only params and not dict. For
     * example, "x/y" on a non-eSIM parent calls getActivityFlagDictionary(params). The result is
     * still reported under the original dict key.
     */
    override fun getDictionary(dict: String, params: TreeMap<String, Any>, dialog: LoadingDialog?) {
        val baseFragment = (iView as BaseFragment<*, *>)
        val observable: Observable<Response<List<CSBean>>> = if (dict.contains("/")){
            if ((baseFragment.parentFragment as TerminalFeeFragment).isEsim)
                ApiClient.retrofit().getActivityFlagsDictionary(params)
            else
                ApiClient.retrofit().getActivityFlagDictionary(params)
        } else
            ApiClient.retrofit().getDictionary(dict, params)

        TokenManager.subscribeForFragment(
            observable,
            object : ApiCallback<List<CSBean>, Response<List<CSBean>>>() {
                override fun onSuccess(model: List<CSBean>) {
                    iView.onDictionarySucc(dict, model.toMutableList())
                }

                override fun onFailure(s: String?) {
                    if (!TextUtils.isEmpty(s)) {
                        ToastUtil.showToast(s!!)
                    }
                    iView.onDictionaryFailed(s)
                }

                override fun onFinish() {
                    iView.onDictionaryFinish()
                    // The dialog is nullable; with null only the view is notified.
                    dialog?.dismiss()
                }
            },
            baseFragment,
            object : RefreshListener {
                override fun onRefreshBack(needsRefresh: Boolean) {
                    dialog?.dismiss()
                }
            })
    }

    /**
     * Same routing as the dialog overload except that a dict containing "/" always uses
     * getActivityFlagDictionary, whatever isEsim is; this overload never reads the parent
     * fragment.
     */
    override fun getDictionary(dict: String, params: TreeMap<String, Any>, smartRefreshLayout: SmartRefreshLayout) {
        val baseFragment = (iView as BaseFragment<*, *>)
        TokenManager.subscribeForFragment(
            if (dict.contains("/"))
                ApiClient.retrofit().getActivityFlagDictionary(params)
            else
                ApiClient.retrofit().getDictionary(dict, params),
            object : ApiCallback<List<CSBean>, Response<List<CSBean>>>() {
                override fun onSuccess(model: List<CSBean>) {
                    iView.onDictionarySucc(dict, model.toMutableList())
                }

                override fun onFailure(s: String?) {
                    if (!TextUtils.isEmpty(s)) {
                        ToastUtil.showToast(s!!)
                    }
                    iView.onDictionaryFailed(s)
                }

                override fun onFinish() {
                    iView.onDictionaryFinish()
                }

                override fun onError(throwable: Throwable?) {
                    super.onError(throwable)
                    // Stops the spinner on exceptions, since onFinish here only notifies the view.
                    smartRefreshLayout.finishRefresh(0)
                }
            },
            baseFragment,
            object : RefreshListener {
                override fun onRefreshBack(needsRefresh: Boolean) {
                    smartRefreshLayout.finishRefresh(0)
                }
            })
    }

    /**
     * Requests the POS activity flag list with an empty TreeMap of params, using the eSIM or
     * non-eSIM endpoint by the parent's flag.
     */
    override fun getPosDictionaryActivity(smartRefreshLayout: SmartRefreshLayout) {
        val baseFragment = (iView as BaseFragment<*, *>)
        val observable: Observable<Response<List<CSBean>>> = if ((baseFragment.parentFragment as TerminalFeeFragment).isEsim)
            ApiClient.retrofit().getActivityFlagsDictionary(TreeMap())
        else
            ApiClient.retrofit().getActivityFlagDictionary(TreeMap())

        TokenManager.subscribeForFragment(
            observable,
            object : ApiCallback<List<CSBean>, Response<List<CSBean>>>() {
                override fun onSuccess(model: List<CSBean>) {
                    iView.onPosDictionaryActivitySucc(model.toMutableList())
                }

                override fun onFailure(s: String?) {
                    if (!TextUtils.isEmpty(s)) {
                        ToastUtil.showToast(s!!)
                    }
                    iView.onPosDictionaryActivityFailed(s)
                }

                override fun onFinish() {
                    // The refresh layout is not finished here; only onRefreshBack below stops it.
                    iView.onPosDictionaryActivityFinish()
                }
            },
            baseFragment,
            object : RefreshListener {
                override fun onRefreshBack(needsRefresh: Boolean) {
                    smartRefreshLayout.finishRefresh(0)
                }
            })
    }

    /**
     * Same request as the refresh-layout overload, but results are shown with a loading dialog.
     */
    override fun getPosDictionaryActivity(loadingDialog: LoadingDialog) {
        val baseFragment = (iView as BaseFragment<*, *>)
        val observable: Observable<Response<List<CSBean>>> = if ((baseFragment.parentFragment as TerminalFeeFragment).isEsim)
            ApiClient.retrofit().getActivityFlagsDictionary(TreeMap())
        else
            ApiClient.retrofit().getActivityFlagDictionary(TreeMap())

        TokenManager.subscribeForFragment(
            observable,
            object : ApiCallback<List<CSBean>, Response<List<CSBean>>>() {
                override fun onSuccess(model: List<CSBean>) {
                    iView.onPosDictionaryActivitySucc(model.toMutableList())
                }

                override fun onFailure(s: String?) {
                    if (!TextUtils.isEmpty(s)) {
                        // Failure only toasts; this overload does not call
                        // onPosDictionaryActivityFailed, so the view gets no failure signal.
                        ToastUtil.showToast(s!!)
                    }
                }

                override fun onFinish() {
                    // Dismissed on finish and again from onRefreshBack, so the dialog closes on
                    // either path.
                    loadingDialog.dismiss()
                }
            },
            baseFragment,
            object : RefreshListener {
                override fun onRefreshBack(needsRefresh: Boolean) {
                    loadingDialog.dismiss()
                }
            })
    }

    /**
     * Activity dictionary request like the refresh-layout overload, but onFinish both notifies the
     * view and dismisses the optional dialog.
     */
    override fun getActivityDictionary(dict: String, params: TreeMap<String, Any>, dialog: LoadingDialog?) {
        val baseFragment = (iView as BaseFragment<*, *>)
        TokenManager.subscribeForFragment(
            ApiClient.retrofit().getActivityDictionary(dict, params),
            object : ApiCallback<List<CSBean>, Response<List<CSBean>>>() {
                override fun onSuccess(model: List<CSBean>) {
                    iView.onDictionarySucc(dict, model.toMutableList())
                }

                override fun onFailure(s: String?) {
                    if (!TextUtils.isEmpty(s)) {
                        ToastUtil.showToast(s!!)
                    }
                    iView.onDictionaryFailed(s)
                }

                override fun onFinish() {
                    iView.onDictionaryFinish()
                    dialog?.dismiss()
                }
            },
            baseFragment,
            object : RefreshListener {
                override fun onRefreshBack(needsRefresh: Boolean) {
                    dialog?.dismiss()
                }
            })
    }

    /**
     * Fetches fee-rate choices from getPosFeeRateChoose2 with params as given, without checking
     * isEsim, and delivers the PosFeeRateChooseBean to onPosFeeRateChooseSucc.
     */
    override fun getPosFeeRateChoose(params: Map<String, String?>, dialog: LoadingDialog) {
        val baseFragment = (iView as BaseFragment<*, *>)
        TokenManager.subscribeForFragment(
            ApiClient.retrofit().getPosFeeRateChoose2(params),
            object : ApiCallback<PosFeeRateChooseBean, Response<PosFeeRateChooseBean>>() {
                override fun onSuccess(model: PosFeeRateChooseBean) {
                    iView.onPosFeeRateChooseSucc(model)
                }

                override fun onFailure(s: String?) {
                    if (!TextUtils.isEmpty(s)) {
                        // Failure is only toasted; the view receives no failure callback, so it
                        // keeps whatever rates it already had.
                        ToastUtil.showToast(s!!)
                    }
                }

                override fun onFinish() {
                    // The dialog is non-null here and is closed both on finish and from the
                    // RefreshListener.
                    dialog.dismiss()
                }
            },
            baseFragment,
            object : RefreshListener {
                override fun onRefreshBack(needsRefresh: Boolean) {
                    dialog.dismiss()
                }
            })
    }
}
