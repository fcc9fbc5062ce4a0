/*
 * Wraps six backend calls for agent base and cost data. Each call goes through
 * TokenManager.helper.request with an ApiCallback and the view cast to BaseFragment, so the view
 * must also be a BaseFragment. The read calls forward results to the view's success and finish
 * methods and give SmartRefreshLayout a listener that ends its refresh. The list calls also set
 * the LoadMoreRecyclerView error flag. The write calls close a LoadingDialog. Any failure with a
 * non-empty message shows a toast, and a null or empty one is silent.
 */
package com.fenvetix.ytk.presenter.impl

import com.google.gson.JsonObject
import com.fenvetix.ytk.api.ApiClient
import com.fenvetix.ytk.presenter.IProxyCost
import com.fenvetix.ytk.resp.AgentBaseSubBean
import com.fenvetix.ytk.resp.CostBean
import com.fenvetix.ytk.views.ProxyCostView
import com.velrorio.base.BaseFragment
import com.velrorio.base.customview.loadmorerecyclerview.LoadMoreRecyclerView
import com.velrorio.base.dialog.LoadingDialog
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import api.converter.ApiCallback
import api.converter.TokenManager
import app.callback.RefreshListener
import app.util.ToastUtil
import retrofit2.Response
import java.util.ArrayList
import java.util.TreeMap

class ProxyCostPresenter(view: ProxyCostView) : IProxyCost {
    /**
     * This is public and nullable, but every callback uses !!, so setting it to null before a
     * response arrives makes that callback throw a NullPointerException.
     */
    var iView: ProxyCostView? = view

    /**
     * Passes the TreeMap to the API unchanged. A failure produces only a toast, and the view
     * learns the request is over only through onAgentBaseSubFinish.
     */
    override fun getAgentBaseSub(
        params: TreeMap<String, String>, smartRefreshLayout: SmartRefreshLayout
    ) {
        TokenManager.helper.request(
            ApiClient
                .retrofit()
                .getAgentBaseSub(params),
            object : ApiCallback<AgentBaseSubBean, Response<AgentBaseSubBean>>() {
                override fun onSuccess(model: AgentBaseSubBean) {
                    iView!!.onAgentBaseSubSucc(model)
                }

                override fun onFailure(s: String?) {
                    if (!s.isNullOrEmpty()) {
                        // The toast is shown only for a non-empty message, so null or "" shows
                        // nothing.
                        ToastUtil.showToast(s)
                    }
                }

                override fun onFinish() {
                    iView!!.onAgentBaseSubFinish()
                }
            },
            iView as BaseFragment<*, *>,
            RefreshListener {
                // The helper receives this as its RefreshListener, separate from onFinish.
                // finishRefresh(0) ends the pull-to-refresh state with no delay.
                smartRefreshLayout.finishRefresh(0)
            }
        )
    }

    /**
     * The flow matches getAgentBaseSub, with Long-valued params and a list result. It also keeps
     * the recycler's isError flag matched to the outcome of the latest request.
     */
    override fun getAgentCostSub(
        params: Map<String, Long>,
        smartRefreshLayout: SmartRefreshLayout, loadMoreRecyclerView: LoadMoreRecyclerView
    ) {
        TokenManager.helper.request(
            ApiClient
                .retrofit()
                .getAgentCostSub(params),
            object : ApiCallback<ArrayList<CostBean>, Response<ArrayList<CostBean>>>() {
                override fun onSuccess(model: ArrayList<CostBean>) {
                    // The flag is cleared before the list reaches the view, so an earlier failed
                    // load no longer leaves the list marked as in error once data arrives.
                    loadMoreRecyclerView.isError = false
                    iView!!.onAgentCostSubSucc(model)
                }

                override fun onFailure(s: String?) {
                    if (!s.isNullOrEmpty()) {
                        ToastUtil.showToast(s)
                    }
                    // The flag is set on every failure, even when the message is empty and no
                    // toast appears, so the list can still show an error state.
                    loadMoreRecyclerView.isError = true
                }

                override fun onFinish() {
                    iView!!.onAgentCostSubFinish()
                }
            },
            iView as BaseFragment<*, *>,
            RefreshListener {
                smartRefreshLayout.finishRefresh(0)
            }
        )
    }

    /**
     * This takes agentNo and template as separate arguments instead of a map. It reports through
     * the same view methods as getAgentCostSub, so the view cannot tell which of the two requests
     * produced a list.
     */
    override fun getAgentCostSub2(
        agentNo: String, template: String,
        smartRefreshLayout: SmartRefreshLayout, loadMoreRecyclerView: LoadMoreRecyclerView
    ) {
        TokenManager.helper.request(
            ApiClient
                .retrofit()
                .getAgentCostSub2(agentNo, template),
            object : ApiCallback<ArrayList<CostBean>, Response<ArrayList<CostBean>>>() {
                override fun onSuccess(model: ArrayList<CostBean>) {
                    loadMoreRecyclerView.isError = false
                    iView!!.onAgentCostSubSucc(model)
                }

                override fun onFailure(s: String?) {
                    if (!s.isNullOrEmpty()) {
                        ToastUtil.showToast(s)
                    }
                    loadMoreRecyclerView.isError = true
                }

                override fun onFinish() {
                    iView!!.onAgentCostSubFinish()
                }
            },
            iView as BaseFragment<*, *>,
            RefreshListener {
                smartRefreshLayout.finishRefresh(0)
            }
        )
    }

    /**
     * The JsonObject result reaches onPosCountSucc without any parsing in this class. A failure
     * only toasts, and onPosCountFinish is the view's end signal.
     */
    override fun posCount(
        agentNo: String, posType: String, template: String,
        smartRefreshLayout: SmartRefreshLayout
    ) {
        TokenManager.helper.request(
            ApiClient
                .retrofit()
                .posCount(agentNo, posType, template),
            object : ApiCallback<JsonObject, Response<JsonObject>>() {
                override fun onSuccess(model: JsonObject) {
                    iView!!.onPosCountSucc(model)
                }

                override fun onFailure(s: String?) {
                    if (!s.isNullOrEmpty()) {
                        ToastUtil.showToast(s)
                    }
                }

                override fun onFinish() {
                    iView!!.onPosCountFinish()
                }
            },
            iView as BaseFragment<*, *>,
            RefreshListener {
                smartRefreshLayout.finishRefresh(0)
            }
        )
    }

    /**
     * The view gets no failure callback, only a toast. The dialog is dismissed both in onFinish
     * and from the RefreshListener.
     */
    override fun setAgentCostSub(params: Map<String, String>, dialog: LoadingDialog) {
        TokenManager.helper.request(
            ApiClient
                .retrofit()
                .setAgentCostSub(params),
            object : ApiCallback<JsonObject, Response<JsonObject>>() {
                override fun onSuccess(model: JsonObject) {
                    iView!!.onSetAgentCostSubSucc(model)
                }

                override fun onFailure(s: String?) {
                    if (!s.isNullOrEmpty()) {
                        ToastUtil.showToast(s)
                    }
                }

                override fun onFinish() {
                    dialog.dismiss()
                }
            },
            iView as BaseFragment<*, *>,
            RefreshListener {
                dialog.dismiss()
            }
        )
    }

    /**
     * The response body is typed Unit, so a success carries no data and onSetAgentCostSubSucc2
     * takes no arguments. The dialog handling matches setAgentCostSub.
     */
    override fun setAgentCostSub2(
        agentNo: String, template: String,
        params: Map<String, String>, dialog: LoadingDialog
    ) {
        TokenManager.helper.request(
            ApiClient
                .retrofit()
                .setAgentCostSub2(agentNo, template, params),
            object : ApiCallback<Unit, Response<Unit>>() {
                override fun onSuccess(model: Unit) {
                    iView!!.onSetAgentCostSubSucc2()
                }

                override fun onFailure(s: String?) {
                    if (!s.isNullOrEmpty()) {
                        ToastUtil.showToast(s)
                    }
                }

                override fun onFinish() {
                    dialog.dismiss()
                }
            },
            iView as BaseFragment<*, *>,
            RefreshListener {
                dialog.dismiss()
            }
        )
    }
}
