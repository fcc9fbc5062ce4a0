/*
 * Loads the home screen data for a DSHomeView: a standing book total, the app menu, unread notice
 * info and the advertising list. Each method sends its request through TokenManager with the view
 * cast to BaseFragment. It forwards success, failure and finish to matching methods on the view,
 * so the view itself shows errors and ends its loading state. The SmartRefreshLayout passed in is
 * stopped only from the RefreshListener, never from onFinish. The four methods share nothing but
 * iView.
 */
package com.fenvetix.ytk.presenter.impl

import android.text.TextUtils
import api.converter.ApiCallback
import api.converter.TokenManager
import app.callback.RefreshListener
import com.fenvetix.ytk.api.ApiClient
import com.fenvetix.ytk.presenter.DSIHome
import com.fenvetix.ytk.resp.AdvertisBean
import com.fenvetix.ytk.resp.DSAppMenuBean
import com.fenvetix.ytk.resp.NoticeInfoUnReadBean
import com.fenvetix.ytk.resp.StandingBookTotalBean
import com.fenvetix.ytk.views.DSHomeView
import com.velrorio.base.BaseFragment
import com.velrorio.base.customview.loadmorerecyclerview.LoadMoreRecyclerView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import retrofit2.Response

class DSHomePresenter : DSIHome {
    /**
     * Every callback reads this with !!, so it must still be non-null when a response arrives, or
     * the callback throws NullPointerException.
     */
    var iView: DSHomeView?

    constructor(view: DSHomeView) {
        this.iView = view
    }

    override fun standingBookTotal(map: Map<String, String>, smartRefreshLayout: SmartRefreshLayout) {
        val fragment = iView as BaseFragment<*, *>
        TokenManager.request(ApiClient.retrofit().standingBookTotal(map), object : ApiCallback<StandingBookTotalBean, Response<StandingBookTotalBean>>() {

            override fun onFailure(errMsg: String?) {
                if (!TextUtils.isEmpty(errMsg)) {
                    // Only non-empty messages reach the view; a null or empty error produces no
                    // failure call at all.
                    iView!!.onStandingBookTotalFailed(errMsg!!)
                }
            }

            override fun onFinish() {
                // The refresh header is not stopped here; only the RefreshListener below calls
                // finishRefresh on it.
                iView!!.onStandingBookTotalFinish()
            }

            override fun onSuccess(model: StandingBookTotalBean) {
                iView!!.onStandingBookTotalSucc(model)
            }

        }, fragment, object : RefreshListener {
            override fun onRefreshBack(isSuccess: Boolean) {
                smartRefreshLayout.finishRefresh(0)
            }

        })
    }

    override fun dsAppMenu(smartRefreshLayout: SmartRefreshLayout) {
        val fragment = iView as BaseFragment<*, *>
        val params = HashMap<String, String>();
        // The menu request always sends this fixed version string and osType, whichever build is
        // running.
        params["version"] = "1.1.6"
        params["osType"] = "Android";
        TokenManager.request(ApiClient.retrofit().dsAppMenu(params), object : ApiCallback<List<DSAppMenuBean>, Response<List<DSAppMenuBean>>>() {

            override fun onFailure(errMsg: String?) {
                if (!TextUtils.isEmpty(errMsg)) {
                    iView!!.onDSAppMenuFailed(errMsg!!)
                }
            }

            override fun onFinish() {
                iView!!.onDSAppMenuFinish()
            }

            override fun onSuccess(model: List<DSAppMenuBean>) {
                iView!!.onDSAppMenuSucc(model)
            }

        }, fragment, object : RefreshListener {
            override fun onRefreshBack(isSuccess: Boolean) {
                smartRefreshLayout.finishRefresh(0)
            }

        })
    }

    /**
     * The layout is nullable, so a caller without a refresh layout can pass null; the safe call
     * below then does nothing.
     */
    override fun getNoticeInfoUnRead(smartRefreshLayout: SmartRefreshLayout?) {
        val fragment = iView as BaseFragment<*, *>
        TokenManager.request(ApiClient.retrofit().getNoticeInfoUnRead(), object : ApiCallback<NoticeInfoUnReadBean, Response<NoticeInfoUnReadBean>>() {

            override fun onFailure(errMsg: String?) {
                if (!TextUtils.isEmpty(errMsg)) {
                    iView!!.onNoticeInfoUnReadFailed(errMsg!!)
                }
            }

            override fun onFinish() {
                iView!!.onNoticeInfoUnReadFinish()
            }

            override fun onSuccess(model: NoticeInfoUnReadBean) {
                iView!!.onNoticeInfoUnReadSucc(model)
            }

        }, fragment, object : RefreshListener {
            override fun onRefreshBack(isSuccess: Boolean) {
                smartRefreshLayout?.finishRefresh(0)
            }

        })
    }

    override fun advertisingInfoList(smartRefreshLayout: SmartRefreshLayout, recyclerView: LoadMoreRecyclerView) {
        val fragment = iView as BaseFragment<*, *>
        TokenManager.request(ApiClient.retrofit().advertisingInfoList(), object : ApiCallback<List<AdvertisBean>, Response<List<AdvertisBean>>>() {

            override fun onFailure(errMsg: String?) {
                // The flag is set before the message check, so a null or empty error still marks
                // the list as errored, while the view is told only when there is text.
                recyclerView.isError = true
                if (!TextUtils.isEmpty(errMsg)) {
                    iView!!.onAdvertisingInfoListFailed(errMsg!!)
                }
            }

            override fun onFinish() {
                iView!!.onAdvertisingInfoListFinish()
            }

            override fun onSuccess(model: List<AdvertisBean>) {
                // Reset on success, so a list that failed earlier leaves its error state once data
                // arrives.
                recyclerView.isError = false
                iView!!.onAdvertisingInfoListSucc(model)
            }

        }, fragment, object : RefreshListener {
            override fun onRefreshBack(isSuccess: Boolean) {
                smartRefreshLayout.finishRefresh(0)
            }

        })
    }
}
