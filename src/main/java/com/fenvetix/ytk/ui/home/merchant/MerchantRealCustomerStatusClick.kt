/*
 * Routes a click on a real-merchant record by customerStatus. INIT reopens the registration form
 * in a web page. OPEN, ACTIVITY and the three REVIEW statuses open transaction details. REJECT
 * asks for confirmation before submitting a reconsideration through the fragment's presenter.
 * Other statuses do nothing.
 */
package com.fenvetix.ytk.ui.home.merchant

import android.os.Bundle
import android.view.View

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.fenvetix.ytk.R
import com.fenvetix.ytk.resp.CustomerRealBean
import com.velrorio.base.basic.WebFragment

import app.util.DialogUtils
import app.util.DisplayUtil
import app.util.SpanUtil
import app.util.UserSession

import java.util.TreeMap

internal class MerchantRealCustomerStatusClick(private val outer: MerchantRealBinder<*>,
                                               private val data: CustomerRealBean.RecordsBean)
    : View.OnClickListener {
    override fun onClick(v: View) {
        // 继续填写
        if ("INIT" == data.customerStatus) {
            val bundle = Bundle()
            // No keyWebUrl is set; instead the page gets the customer number together with the
            // register and continue flags.
            bundle.putString("customerNo", data.customerNo.toString())
            bundle.putString("FromWhich", "ContinueFill") //标记 标记 表示是从 继续填写跳转过去
            bundle.putString("key_web_title", "新增商户")
            bundle.putBoolean("register", true)
            bundle.putBoolean("continue", true)
            WebFragment.openWeb(outer.fragment, bundle)

        } else if ("OPEN" == data.customerStatus || "ACTIVITY" == data.customerStatus || "REVIEW_FAIL" == data.customerStatus || "REVIEW_CLOSE" == data.customerStatus || "REVIEW_AUDIT" == data.customerStatus) {
            val bundle = Bundle()
            bundle.putString("customerName", data.customerName)
            // Transaction details are keyed by externalCustomerNo, stored under the customerNo
            // key, not by the internal customerNo the other branches use.
            bundle.putString("customerNo", data.externalCustomerNo)
            val userInfoModel = UserSession.getAuthManager().userInfoModel
            // agentNo comes from the logged-in user's info; the !! throws if that info is not
            // loaded.
            bundle.putString("agentNo", userInfoModel!!.agentNo)
            MerchantTransDetailFragment.newInstance(outer.fragment, bundle)

        } else if ("REJECT" == data.customerStatus) {    // 待确认,重新复议
            // With the activity as lifecycle owner and cancelable(false), only the two buttons or
            // the activity's destruction close this prompt; each context!! requires the fragment
            // to be attached.
            MaterialDialog(outer.fragment.context!!)
                    .title(null, "请确认")
                    .message(null, "请确认商户资料填写正确！\n确认复议提交后将转人工审核！")
                    .negativeButton(null, SpanUtil.colorText("返回", outer.fragment.context!!.resources.getColor(R.color.gray_9)))
                    .positiveButton(null, SpanUtil.colorText("确认", outer.fragment.context!!.resources.getColor(R.color.blue_3A75F3))) {
                        // Runs only on confirm: the loading dialog shown here is passed, with a
                        // one-entry TreeMap holding customerNo, to reconsiderSubmit.
                        val dialogLoad = DialogUtils.showLoadingDialog(outer.fragment.fragmentManager)
                        val paramsMap = TreeMap<String, Any>()
                        paramsMap["customerNo"] = data.customerNo
                        outer.fragment.mMerchantPresenter!!.reconsiderSubmit(paramsMap, dialogLoad)
                    }
                    .lifecycleOwner(outer.fragment.activity)
                    .cornerRadius(DisplayUtil.dpToPx(2), null)
                    .cancelable(false)
                    .show()
        }
    }
}
