/*
 * Handles a click on a real-merchant record's status action, branching on customerStatus. INIT
 * asks the user to confirm deletion, then calls the presenter's getDeleteCustomer. OPEN and
 * ACTIVITY open the award page. REJECT reopens the registration form. Any other status does
 * nothing.
 */
package com.fenvetix.ytk.ui.home.merchant

import android.os.Bundle
import android.view.View

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.fenvetix.ytk.R
import com.fenvetix.ytk.api.ApiService
import com.fenvetix.ytk.resp.CustomerRealBean
import com.velrorio.base.basic.WebFragment

import app.util.DialogUtils
import app.util.DisplayUtil
import app.util.SpanUtil

import java.util.TreeMap

internal class MerchantRealStatusActionClick(private val outer: MerchantRealBinder<*>,
                                             private val data: CustomerRealBean.RecordsBean)
    : View.OnClickListener {
    override fun onClick(v: View) {
        // 删除
        if ("INIT" == data.customerStatus) {
            // cancelable(false) and the activity lifecycle owner mean only the two buttons, or the
            // activity's destruction, close this prompt.
            MaterialDialog(outer.fragment.context!!)
                    .title(null, "提示")
                    .message(null, "要删除此商户吗")
                    .negativeButton(null, SpanUtil.colorText("取消", outer.fragment.context!!.resources.getColor(R.color.gray_9)))
                    .positiveButton(null, SpanUtil.colorText("确认", outer.fragment.context!!.resources.getColor(R.color.blue_3A75F3))) {
                        // Runs only on confirm: the loading dialog shown here is passed to
                        // getDeleteCustomer with a TreeMap holding just customerNo.
                        val dialogLoad = DialogUtils.showLoadingDialog(outer.fragment.fragmentManager)
                        val paramsMap = TreeMap<String, Any>()
                        paramsMap["customerNo"] = data.customerNo
                        outer.fragment.mMerchantPresenter!!.getDeleteCustomer(paramsMap, dialogLoad)
                    }
                    .lifecycleOwner(outer.fragment.activity)
                    .cornerRadius(DisplayUtil.dpToPx(2), null)
                    .cancelable(false)
                    .show()
            // 刷够返
        } else if ("OPEN" == data.customerStatus || "ACTIVITY" == data.customerStatus) {
            val bundle = Bundle()
            // The award page takes externalCustomerNo under the merId key.
            bundle.putString("merId", data.externalCustomerNo)
            bundle.putString("key_web_title", "刷够返")
            // awardDetailUrl is appended to webPath, whereas failReasonUrl and recommitUrl are
            // used whole.
            bundle.putString("keyWebUrl", ApiService.API_SERVER_URL.webPath + data.awardDetailUrl)
            WebFragment.openWeb(outer.fragment, bundle)
            // 继续填写
        } else if ("REJECT" == data.customerStatus) {
            // This bundle is the same as the INIT branch of MerchantRealCustomerStatusClick, so
            // REJECT records reopen the registration form here.
            val bundle = Bundle()
            bundle.putString("customerNo", data.customerNo.toString())
            bundle.putString("FromWhich", "ContinueFill")  //标记 标记 表示是从 继续填写跳转过去
            bundle.putString("key_web_title", "新增商户")
            bundle.putBoolean("register", true)
            bundle.putBoolean("continue", true)
            WebFragment.openWeb(outer.fragment, bundle)
        }
    }
}
