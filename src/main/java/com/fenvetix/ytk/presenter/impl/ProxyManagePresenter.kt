/*
 * Serves a ProxyManageView with four requests: a Boolean feature flag, agent data detail, and two
 * CSBean lists for status and role types. Each method casts the view to a BaseFragment, sends a
 * call through TokenManager.request and turns the callback's result into a view method call.
 * Failure messages that are not empty are shown as toasts. getAgentDataDetail finishes the refresh
 * layout it is given. getStatus and proxyRoleTypes pass their show flag back to the view
 * unchanged, together with the list.
 */
package com.fenvetix.ytk.presenter.impl

import android.text.TextUtils
import api.converter.ApiCallback
import api.converter.TokenManager
import app.callback.RefreshListener
import app.util.ToastUtil
import com.fenvetix.ytk.api.ApiClient
import com.fenvetix.ytk.presenter.IProxyManage
import com.fenvetix.ytk.resp.AgentDataDetaiBean
import com.fenvetix.ytk.resp.CSBean
import com.fenvetix.ytk.views.ProxyManageView
import com.velrorio.base.BaseFragment
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import retrofit2.Response
import java.util.TreeMap

class ProxyManagePresenter(view: ProxyManageView) : IProxyManage {

    /**
     * Every method casts this field to BaseFragment, and the success callbacks dereference it with
     * !!, so it must stay set while a request is pending.
     */
    var iView: ProxyManageView? = view

    /**
     * Like the outer presenter's functionShow it uses the recreateUser() client; a failure only
     * shows a toast without notifying the view.
     */
    override fun functionShow(params: TreeMap<String, Int>) {
        val fragment = iView as BaseFragment<*,*>

        TokenManager.request(ApiClient.recreateUser().functionShow(params)
                , object : ApiCallback<Boolean, Response<Boolean>>() {
            override fun onFailure(msg: String?) {
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtil.showToast(msg!!)
                }
            }

            override fun onSuccess(model: Boolean) {
                iView!!.onFunctionShowSucc(model)
            }

            override fun onFinish() {

            }
        }, fragment, null)
    }

    /**
     * p(0) is called on the layout from both onFinish and onRefreshBack, so it receives the call
     * on either path. A failure shows a toast and is reported to the view.
     */
    override fun getAgentDataDetail(params: TreeMap<String, Any>, smartRefreshLayout: SmartRefreshLayout) {
        val fragment = iView as BaseFragment<*,*>

        TokenManager.request(ApiClient.retrofit().getAgentDataDetail(params)
                , object : ApiCallback<AgentDataDetaiBean, Response<AgentDataDetaiBean>>() {
            override fun onFailure(msg: String?) {
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtil.showToast(msg!!)
                }
                // A null message is passed on as an empty string. The safe call skips the report
                // if the view has been cleared.
                iView?.onAgentDataDetailFailed(msg ?: "")
            }

            override fun onFinish() {
                smartRefreshLayout.finishRefresh(0)
            }

            override fun onSuccess(model: AgentDataDetaiBean) {
                iView!!.onAgentDataDetailSucc(model)
            }
        }, fragment, object : RefreshListener {
            override fun onRefreshBack(success: Boolean) {
                smartRefreshLayout.finishRefresh(0)
            }
        })
    }

    /**
     * The show flag does not affect the request. It is only handed back to the view with the
     * result.
     */
    override fun getStatus(show: Boolean) {
        val fragment = iView as BaseFragment<*,*>

        TokenManager.request(ApiClient.retrofit().getAgentDataDetailStatus()
                , object : ApiCallback<List<CSBean>, Response<List<CSBean>>>() {
            override fun onFailure(msg: String?) {
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtil.showToast(msg!!)
                }
                // As in getAgentDataDetail, a null message becomes an empty string.
                iView?.onStatusFailed(msg ?: "")
            }

            override fun onSuccess(model: List<CSBean>) {
                this@ProxyManagePresenter.iView!!.onStatusSucc(model.toMutableList(), show)
            }

            override fun onFinish() {

            }
        }, fragment, null)
    }

    /**
     * This method has the same shape as getStatus, but a failure only shows a toast and the view
     * gets no failure call.
     */
    override fun proxyRoleTypes(show: Boolean) {
        val fragment = iView as BaseFragment<*,*>

        TokenManager.request(ApiClient.retrofit().proxyRoleTypes()
                , object : ApiCallback<List<CSBean>, Response<List<CSBean>>>() {
            override fun onFailure(msg: String?) {
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtil.showToast(msg!!)
                }
            }

            override fun onSuccess(model: List<CSBean>) {
                this@ProxyManagePresenter.iView!!.onProxyRoleTypes(model.toMutableList(), show)
            }

            override fun onFinish() {

            }
        }, fragment, null)
    }
}
