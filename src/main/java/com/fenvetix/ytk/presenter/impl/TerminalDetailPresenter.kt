/*
 * Loads the detail rows of a terminal. The request built from the given map goes through
 * TokenManager.subscribeForFragment, and the list reaches the view on success. A non-empty error
 * is shown as a toast. The refresh layout is stopped in onFinish, onFailure and the
 * RefreshListener.
 */
package com.fenvetix.ytk.presenter.impl

import android.text.TextUtils
import api.converter.ApiCallback
import api.converter.TokenManager
import app.callback.RefreshListener
import app.util.ToastUtil
import com.fenvetix.ytk.api.ApiClient
import com.fenvetix.ytk.presenter.ITerminalDetail
import com.fenvetix.ytk.resp.CSBean
import com.fenvetix.ytk.views.TerminalDetailView
import com.velrorio.base.BaseFragment
import com.scwang.smart.refresh.layout.SmartRefreshLayout

class TerminalDetailPresenter(view: TerminalDetailView) :ITerminalDetail{


    /**
     * Nullable, but dereferenced with !! on success, so it must stay set while the request runs.
     * It is also cast to BaseFragment.
     */
    var iView: TerminalDetailView? = view

    override fun getPosInfoDetail(map: Map<String, String>,
                                  smartRefreshLayout: SmartRefreshLayout) {
        // Calls the getPosInfoDetail2 endpoint and passes the map through unchanged.
        TokenManager.subscribeForFragment(ApiClient.retrofit().getPosInfoDetail2(map), object : ApiCallback<List<CSBean>, retrofit2.Response<List<CSBean>>>() {
            override fun onSuccess(model: List<CSBean>) {
                iView!!.onPosInfoDetailSucc(model)
            }

            override fun onFinish() {
                smartRefreshLayout.finishRefresh(0)
            }

            override fun onFailure(error: String?) {
                if (!TextUtils.isEmpty(error)) {
                    ToastUtil.showToast(error!!)
                }
                smartRefreshLayout.finishRefresh(0)
            }
        }, iView as BaseFragment<*,*>, object : RefreshListener {
            override fun onRefreshBack(isRefresh: Boolean) {
                smartRefreshLayout.finishRefresh(0)
            }
        })
    }


}
