/*
 * Fetches the UnionPay merchant record and hands it to the screen's view. The request goes through
 * TokenManager with the view cast to BaseFragment; a result goes to successData, a non-empty
 * failure message becomes a toast, and onFinish dismisses the caller's dialog.
 */
package com.fenvetix.ytk.presenter.impl

import android.text.TextUtils
import api.converter.ApiCallback
import com.fenvetix.ytk.api.ApiClient
import com.fenvetix.ytk.resp.UnionPayMerInfoBean
import com.fenvetix.ytk.views.MerchantManageFragmentView
import com.velrorio.base.BaseFragment
import com.velrorio.base.dialog.LoadingDialog
import app.util.ToastUtil
import api.converter.TokenManager
import retrofit2.Response

class MerchantManageFragmentPresenter(view: MerchantManageFragmentView) {

    var iView: MerchantManageFragmentView? = view

    /**
     * 获取银联商户信息
     */
    fun getUnionPayMerInfo(loadingDialog: LoadingDialog?) {
        // This cast throws if iView is null or is not a BaseFragment, so the view must be a
        // BaseFragment subclass.
        val fragment = iView as BaseFragment<*, *>
        TokenManager.request(
                ApiClient.retrofitMerchant().getUnionPayMerInfo(), object :
                ApiCallback<UnionPayMerInfoBean, Response<UnionPayMerInfoBean>>() {
            override fun onSuccess(model: UnionPayMerInfoBean) {
                iView?.successData(model)
            }

            // Failures reach the user only as a toast. TextUtils.isEmpty is true for null, so the
            // !! never meets null.
            override fun onFailure(message: String?) {
                if (!TextUtils.isEmpty(message)) {
                    ToastUtil.showToast(message!!)
                }
            }

            override fun onFinish() {
                loadingDialog?.dismiss()
            }
        }, fragment, null)
    }


}
