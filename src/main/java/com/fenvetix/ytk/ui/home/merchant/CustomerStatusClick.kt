/*
 * Handles a click on a merchant row's status by branching on customerStatus. INIT reopens the
 * unfinished registration web form. OPEN or ACTIVITY opens the merchant's transaction detail
 * screen. REJECT asks for confirmation and then submits the merchant for reconsideration through
 * the fragment's presenter. The confirmation dialog is not cancelable, so only 返回 or 确认 closes it.
 * Any other status leaves the click with no effect.
 */
package com.fenvetix.ytk.ui.home.merchant

import android.os.Bundle
import android.view.View

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner

import com.fenvetix.ytk.R
import com.fenvetix.ytk.resp.CustomerBean
import com.velrorio.base.basic.WebFragment

import app.util.DialogUtils
import app.util.DisplayUtil
import app.util.SpanUtil

import java.util.TreeMap

internal class CustomerStatusClick(
    private val fragment: MerchantFragment,
    private val data: CustomerBean.ContentBean
) : View.OnClickListener {
    override fun onClick(v: View?) {
        if ("INIT" == data.customerStatus) {
            /**
             * 继续填写
             */

            val bundle = Bundle()
            // INIT passes the internal customerNo and posSn, with register and continue both true
            // and FromWhich set to ContinueFill. This is the same bundle that StatusActionClick
            // builds for REJECT.
            bundle.putString("customerNo", data.customerNo)
            bundle.putString("posSn", data.posSn)
            bundle.putString("FromWhich", "ContinueFill")
            bundle.putString("key_web_title", "新增商户")
            bundle.putBoolean("register", true)
            bundle.putBoolean("continue", true)
            WebFragment.open(fragment, bundle)

        } else if ("OPEN" == data.customerStatus || "ACTIVITY" == data.customerStatus) {
            val bundle = Bundle()
            bundle.putString("customerName", data.customerName)
            // Here the customerNo key carries externalCustomerNo, not the internal customerNo, so
            // the detail screen receives the external merchant number.
            bundle.putString("customerNo", data.externalCustomerNo)
            // agentNo is turned into text with toString, so a null agent number arrives as the
            // string "null".
            bundle.putString("agentNo", data.agentNo.toString())
            MerchantTransDetailFragment.newInstance(fragment, bundle)


        } else if ("REJECT" == data.customerStatus) {
            /**
             * 需要确认
             */
            MaterialDialog(fragment.context!!)
                .title(null, "请确认")
                .message(null, "请确认商户资料填写正确！\n确认复议提交后将转人工审核！")
                .negativeButton(
                    null, SpanUtil.colorText(
                        "返回",
                        fragment.context!!.resources.getColor(R.color.gray_9)
                    )
                )
                .positiveButton(
                    null, SpanUtil.colorText(
                        "确认",
                        fragment.context!!.resources.getColor(R.color.blue_3A75F3)
                    )
                ) {
                    // Only the 确认 button reaches this block. The loading dialog is handed to
                    // reconsiderSubmit together with the request map, and this handler never
                    // dismisses it.
                    val dialog =
                        DialogUtils.showLoadingDialog(fragment.fragmentManager)
                    // The request map holds a single entry: the internal customerNo, not the
                    // external number.
                    val map = TreeMap<String, Any>()
                    map["customerNo"] = data.customerNo

                    // 点击确认 调用复议提交接口
                    fragment.mMerchantPresenter!!.reconsiderSubmit(
                        map,
                        dialog
                    )
                }
                .lifecycleOwner(fragment.activity)
                .cornerRadius(DisplayUtil.dp(2), null)
                .cancelable(false)
                .show()
        }
    }
}
