/*
 * Loads fee-setting data for terminal screens and submits the user's activity choices, passing
 * each result to a TerminalFeeSettingView. Each method casts the view to BaseFragment and gives a
 * Retrofit call, an ApiCallback and that fragment to TokenManager.request. When the view is a
 * TerminalEsimSettingFragment, eSIM dictionary loading and both submit methods use their own
 * endpoints. Errors are shown as toasts, and the refresh layouts, load-more lists and loading
 * dialogs that callers pass in are closed in the failure, finish or trailing-block paths of each
 * method.
 */
package com.fenvetix.ytk.presenter.impl

import android.text.TextUtils
import api.converter.ApiCallback
import api.converter.TokenManager
import app.util.ToastUtil
import com.google.gson.JsonObject
import com.fenvetix.ytk.api.ApiClient
import com.fenvetix.ytk.presenter.ITerminalFeeSetting
import com.fenvetix.ytk.resp.CSBean
import com.fenvetix.ytk.resp.PosActivityFeeBean
import com.fenvetix.ytk.ui.home.terminal.TerminalEsimSettingFragment
import com.fenvetix.ytk.views.TerminalFeeSettingView
import com.velrorio.base.BaseFragment
import com.velrorio.base.customview.loadmorerecyclerview.LoadMoreRecyclerView
import com.velrorio.base.dialog.LoadingDialog
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import retrofit2.Response
import java.util.TreeMap

class TerminalFeeSettingPresenter(view: TerminalFeeSettingView) : ITerminalFeeSetting {
    /**
     * Every callback reads this property when the response arrives, not when the request is made.
     */
    var iView: TerminalFeeSettingView? = view

    override fun getDictionary(dict: String, map: TreeMap<String, Any>?, show: Boolean, smartRefreshLayout: SmartRefreshLayout) {
        // The view must be a BaseFragment; any other implementation throws ClassCastException on
        // this cast, and the same holds in every method below.
        val fragment = iView as BaseFragment<*, *>
        // keys containing a slash are resolved through the activity flag dictionary
        TokenManager.request(if (dict.contains("/")) ApiClient.retrofit().getActivityFlagDictionary(map) else ApiClient.retrofit().getDictionary(dict, map), object : ApiCallback<List<CSBean>, Response<List<CSBean>>>() {
            override fun onSuccess(model: List<CSBean>) {
                iView!!.onDictionarySucc(dict, show, model)
            }

            override fun onFailure(error: String?) {
                if (!TextUtils.isEmpty(error)) ToastUtil.showToast(error!!)
                iView!!.onDictionaryFailed(error)
                // The refresh is stopped here and in the trailing block, but onSuccess does not
                // stop it.
                smartRefreshLayout.finishRefresh(0)
            }

            override fun onFinish() {
            }
        }, fragment) {
            smartRefreshLayout.finishRefresh(0)
        }
    }

    override fun getEsimDictionary(show: Boolean, smartRefreshLayout: SmartRefreshLayout) {
        val activity = iView as BaseFragment<*, *>
        // Only the eSIM settings fragment sends a query, with activityFlag taken from its
        // mActivityFlags, to getEsimsDictionary; any other fragment calls getEsimDictionary with
        // no parameters, so this map stays empty.
        val query = TreeMap<String, Any>()
        if (activity is TerminalEsimSettingFragment) query["activityFlag"] = activity.mActivityFlags
        TokenManager.request(if (activity is TerminalEsimSettingFragment) ApiClient.retrofit().getEsimsDictionary(query) else ApiClient.retrofit().getEsimDictionary(), object : ApiCallback<Map<String, List<CSBean>>, Response<Map<String, List<CSBean>>>>() {
            override fun onSuccess(model: Map<String, List<CSBean>>) {
                iView!!.onEsimDictionarySucc(show, model)
            }

            override fun onFailure(error: String?) {
                if (!TextUtils.isEmpty(error)) ToastUtil.showToast(error!!)
                iView!!.onDictionaryFailed(error)
                smartRefreshLayout.finishRefresh(0)
            }

            override fun onFinish() {
            }
        }, activity) {
            smartRefreshLayout.finishRefresh(0)
        }
    }

    override fun getPosActivityFee(map: TreeMap<String, String>, smartRefreshLayout: SmartRefreshLayout, loadMoreRecyclerView: LoadMoreRecyclerView) {
        val fragment = iView as BaseFragment<*, *>
        TokenManager.request(ApiClient.retrofit().getPosActivityFee2(map), object : ApiCallback<List<PosActivityFeeBean>, Response<List<PosActivityFeeBean>>>() {
            override fun onSuccess(model: List<PosActivityFeeBean>) {
                // The list's error flag is cleared on success and set on failure; the refresh
                // stops in onFinish and in the trailing block, not in onFailure.
                loadMoreRecyclerView.setError(false)
                iView!!.onPosActivityFeeSucc(model)
            }

            override fun onFailure(error: String?) {
                if (!TextUtils.isEmpty(error)) ToastUtil.showToast(error!!)
                loadMoreRecyclerView.setError(true)
            }

            override fun onFinish() {
                smartRefreshLayout.finishRefresh(0)
            }
        }, fragment) {
            smartRefreshLayout.finishRefresh(0)
        }
    }

    override fun getActivities(map: TreeMap<String, String>, show: Boolean, refreshLayout: SmartRefreshLayout) {
        val fragment = iView as BaseFragment<*, *>
        // Null is passed instead of a trailing block, and no path here uses refreshLayout; a
        // failure only shows a toast and the view gets no failure callback.
        TokenManager.request(ApiClient.retrofit().activityInfo(map), object : ApiCallback<List<CSBean>, Response<List<CSBean>>>() {
            override fun onSuccess(model: List<CSBean>) {
                iView!!.onActivitiesSucc(model, show)
            }

            override fun onFailure(error: String?) {
                if (!TextUtils.isEmpty(error)) ToastUtil.showToast(error!!)
            }

            override fun onFinish() {
            }
        }, fragment, null)
    }

    override fun putPosActivityChoice(params: Map<String, String>, dialog: LoadingDialog) {
        val fragment = iView as BaseFragment<*, *>
        // TerminalEsimSettingFragment submits through putPosActivityChoice3 and every other
        // fragment through putPosActivityChoice2, with the same params; the dialog is closed in
        // onFinish and in the trailing block.
        TokenManager.request(if (fragment !is TerminalEsimSettingFragment) ApiClient.retrofit().putPosActivityChoice2(params) else ApiClient.retrofit().putPosActivityChoice3(params), object : ApiCallback<JsonObject, Response<JsonObject>>() {
            override fun onSuccess(model: JsonObject) {
                iView!!.onPosActivityChoiceSucc(model)
            }

            override fun onFailure(error: String?) {
                if (!TextUtils.isEmpty(error)) ToastUtil.showToast(error!!)
            }

            override fun onFinish() {
                dialog.dismiss()
            }
        }, fragment) {
            dialog.dismiss()
        }
    }

    override fun putPosActivityInterval(params: Map<String, String>, dialog: LoadingDialog) {
        val fragment = iView as BaseFragment<*, *>
        // Uses the same fragment check and dialog handling as putPosActivityChoice, with the
        // interval endpoints 2 and 3.
        TokenManager.request(if (fragment !is TerminalEsimSettingFragment) ApiClient.retrofit().putPosActivityInterval2(params) else ApiClient.retrofit().putPosActivityInterval3(params), object : ApiCallback<JsonObject, Response<JsonObject>>() {
            override fun onSuccess(model: JsonObject) {
                iView!!.onPosActivityIntervalSucc(model)
            }

            override fun onFailure(error: String?) {
                if (!TextUtils.isEmpty(error)) ToastUtil.showToast(error!!)
            }

            override fun onFinish() {
                dialog.dismiss()
            }
        }, fragment) {
            dialog.dismiss()
        }
    }


}
