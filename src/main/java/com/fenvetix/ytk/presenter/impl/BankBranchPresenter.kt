/*
 * Queries bank branches with the caller's string map and passes the returned list to the
 * BankBranchView as received, without the null filtering the alliance presenters apply. Success
 * clears the LoadMoreRecyclerView error flag and failure sets it. onFinish and the RefreshListener
 * finish the SmartRefreshLayout.
 */
package com.fenvetix.ytk.presenter.impl

import android.text.TextUtils
import api.converter.ApiCallback
import api.converter.TokenManager
import app.callback.RefreshListener
import app.util.ToastUtil
import com.fenvetix.ytk.api.ApiClient
import com.fenvetix.ytk.presenter.IBankBranch
import com.fenvetix.ytk.resp.BankBranchInfoBean
import com.fenvetix.ytk.views.BankBranchView
import com.velrorio.base.BaseFragment
import com.velrorio.base.customview.loadmorerecyclerview.LoadMoreRecyclerView
import com.scwang.smart.refresh.layout.SmartRefreshLayout

import retrofit2.Response

class BankBranchPresenter(view: BankBranchView) : IBankBranch {
    /**
     * Cast to BaseFragment for each request, so it must be a fragment of that type, and read with
     * !! on success, so it must be non-null then.
     */
    var iView: BankBranchView? = view

    override fun getBranchBank(params: Map<String, String>, smartRefreshLayout: SmartRefreshLayout, loadMoreRecyclerView: LoadMoreRecyclerView) {
        TokenManager.execute(ApiClient.retrofit().getBranchBank(params), object : ApiCallback<MutableList<BankBranchInfoBean>, Response<MutableList<BankBranchInfoBean>>>() {

            override fun onSuccess(model: MutableList<BankBranchInfoBean>) {
                loadMoreRecyclerView.setError(false)
                iView!!.onBankBranchSucc(model)
            }

            override fun onFailure(msg: String?) {
                // A null or empty message shows no toast but still marks the list as failed.
                if (!TextUtils.isEmpty(msg)) ToastUtil.showToast(msg!!)
                loadMoreRecyclerView.setError(true)
            }

            override fun onFinish() {
                smartRefreshLayout.finishRefresh(0)
            }

        }, iView as BaseFragment<*, *>, RefreshListener {
            smartRefreshLayout.finishRefresh(0)
        })
    }

}
