/*
 * Handles the action button on a merchant row, keyed on customerStatus. INIT offers to delete the
 * unfinished merchant after a confirmation dialog. OPEN or ACTIVITY opens the 刷够返 reward detail
 * page. REJECT reopens the registration form so editing can continue. Other statuses do nothing.
 * The delete request goes through the fragment's presenter, together with a loading dialog that
 * this class shows but never dismisses.
 */
package com.fenvetix.ytk.ui.home.merchant

import android.os.Bundle
import android.view.View

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner

import com.fenvetix.ytk.R
import com.fenvetix.ytk.api.ApiService
import com.fenvetix.ytk.resp.CustomerBean
import com.velrorio.base.basic.WebFragment

import app.util.DialogUtils
import app.util.DisplayUtil
import app.util.SpanUtil

import java.util.TreeMap

internal class StatusActionClick(
    private val fragment: MerchantFragment,
    private val data: CustomerBean.ContentBean
) : View.OnClickListener {
    override fun onClick(v: View?) {
        if ("INIT" == data.customerStatus) {

            MaterialDialog(fragment.context!!)
                .title(null, "提示")
                .message(null, "要删除此商户吗")
                .negativeButton(
                    null, SpanUtil.colorText(
                        "取消",
                        fragment.context!!.resources.getColor(R.color.gray_9)
                    )
                )
                .positiveButton(
                    null, SpanUtil.colorText(
                        "确认",
                        fragment.context!!.resources.getColor(R.color.blue_3A75F3)
                    )
                ) {
                    // Only the 确认 button reaches this block. 取消 just closes the dialog, and
                    // cancelable(false) blocks closing it any other way.
                    val dialog =
                        DialogUtils.showLoadingDialog(fragment.fragmentManager)
                    val map = TreeMap<String, Any>()
                    // Deletion is keyed by the internal customerNo, not the external merchant
                    // number.
                    map["customerNo"] = data.customerNo
                    fragment.mMerchantPresenter!!.getDeleteCustomer(
                        map,
                        dialog
                    )
                }
                .lifecycleOwner(fragment.activity)
                .cornerRadius(DisplayUtil.dp(2), null)
                .cancelable(false)
                .show()
        } else if ("OPEN" == data.customerStatus || "ACTIVITY" == data.customerStatus) {
            val bundle = Bundle()
            // The reward page gets the external number under merId. awardDetailUrl is appended to
            // webPath as is, so it is treated as a path relative to that base.
            bundle.putString("merId", data.externalCustomerNo)
            bundle.putString("posSn", data.posSn)
            bundle.putString("key_web_title", "刷够返")
            //webPath 拼接详情地址
            bundle.putString(
                "keyWebUrl",
                ApiService.API_SERVER_URL.webPath + data.awardDetailUrl
            )
            WebFragment.open(fragment, bundle)
        } else if ("REJECT" == data.customerStatus) {
            // REJECT reuses the INIT bundle from CustomerStatusClick, so a rejected merchant can
            // be edited here. The status click on the same row offers reconsideration instead.
            val bundle = Bundle()
            bundle.putString("customerNo", data.customerNo)
            bundle.putString("posSn", data.posSn)
            bundle.putString("FromWhich", "ContinueFill")
            bundle.putString("key_web_title", "新增商户")
            bundle.putBoolean("register", true)
            bundle.putBoolean("continue", true)
            WebFragment.open(fragment, bundle)
        }
    }
}
