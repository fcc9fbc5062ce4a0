/*
 * Fetches union detail data for a UnionTabView in one request through TokenManager.request, passes
 * the result to onUnionDetail, and shows non-empty error messages as toasts. The
 * SmartRefreshLayout passed in is finished from both onFinish and the refresh listener, so the
 * pull-to-refresh indicator ends on whichever of those paths the request takes.
 */
package com.fenvetix.ytk.presenter.impl

import android.text.TextUtils
import com.fenvetix.ytk.api.ApiClient
import com.fenvetix.ytk.presenter.IUnionTab
import com.fenvetix.ytk.resp.UnionDetailBean
import com.fenvetix.ytk.views.UnionTabView
import com.velrorio.base.BaseFragment
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import api.converter.ApiCallback
import api.converter.TokenManager
import app.callback.RefreshListener
import app.util.ToastUtil

class UnionTabPresenter(view: UnionTabView) : IUnionTab {

    var iView: UnionTabView? = view

    override fun getUnionDetail(smartRefreshLayout: SmartRefreshLayout) {
        // The cast requires the view to be a BaseFragment; otherwise ClassCastException is thrown
        // before the request starts.
        val base = iView as BaseFragment<*, *>
        TokenManager.request(ApiClient.retrofit().getUnionDetail(),
                object : ApiCallback<UnionDetailBean, retrofit2.Response<UnionDetailBean>>() {
                    override fun onSuccess(model: UnionDetailBean) {

                        iView!!.onUnionDetail(model)
                    }

                    override fun onFinish() {

                        smartRefreshLayout.finishRefresh(0)

                    }

                    override fun onFailure(errMsg: String?) {
                        if (!TextUtils.isEmpty(errMsg))
                            ToastUtil.showToast(errMsg!!)
                    }

                }, base, object : RefreshListener {
                    override fun onRefreshBack(refreshed: Boolean) {
                        smartRefreshLayout.finishRefresh(0)
                    }
                })

    }

}
