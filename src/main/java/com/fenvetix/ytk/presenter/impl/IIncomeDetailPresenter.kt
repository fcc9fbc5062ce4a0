/*
 * Loads income detail rows as a list of KVBean for an IncomeDetailView. It ends the
 * SmartRefreshLayout refresh both from the callback's onFinish and from the lambda given to
 * TokenManager.
 */
package com.fenvetix.ytk.presenter.impl

import android.text.TextUtils
import api.converter.ApiCallback
import api.converter.TokenManager
import app.util.ToastUtil
import com.fenvetix.ytk.api.ApiClient
import com.fenvetix.ytk.presenter.IIncomeDetail
import com.fenvetix.ytk.resp.KVBean
import com.fenvetix.ytk.views.IncomeDetailView
import com.velrorio.base.BaseFragment
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import retrofit2.Response
import java.util.TreeMap

class IIncomeDetailPresenter(view:IncomeDetailView):IIncomeDetail{

    var iView:IncomeDetailView? = view

    /**
     * Because params is a TreeMap, iterating it yields keys in ascending order, so "page" comes
     * before "size".
     */
    override fun getIncomeDetail(params: TreeMap<String, String>, smartRefreshLayout: SmartRefreshLayout) {
        val callback: ApiCallback<List<KVBean>, Response<List<KVBean>>> = object : ApiCallback<List<KVBean>, Response<List<KVBean>>>() {
            override fun onSuccess(model:List<KVBean>) {
                iView!!.onIncomeDetailSucc(model)
            }

            // The view learns of every failure. A toast is shown only when there is a message.
            override fun onFailure(s1: String?) {
                if (!TextUtils.isEmpty(s1)) {
                    ToastUtil.showToast(s1!!)
                }
                // A null message becomes "", so the view always gets a non-null string.
                iView!!.onIncomeDetailFailed(s1 ?: "")

            }

            override fun onFinish() {
                // finishRefresh(0) closes the pull-to-refresh header with no delay.
                smartRefreshLayout?.finishRefresh(0)
            }

        }
        // The view must extend BaseFragment, or this cast throws before the request starts.
        val activity = iView as BaseFragment<*, *>
        TokenManager.request(ApiClient.retrofit().getIncomeDetail(params), callback,activity,{
            smartRefreshLayout?.finishRefresh(0)
        })
    }



}
