/*
 * Opens the merchant information update page. When confirmStatus is REFU and remark is non-empty,
 * it first shows the rejection reason in a dialog, and the page then opens only from that dialog's
 * callback.
 */
package com.fenvetix.ytk.ui.home.merchant

import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import com.fenvetix.ytk.api.ApiService
import com.fenvetix.ytk.dialog.Confirm2Dialog
import com.fenvetix.ytk.resp.CustomerRealBean
import com.velrorio.base.basic.WebFragment

import app.callback.ClickListener

internal class MerchantRealUpdateInfoClick(private val outer: MerchantRealBinder<*>,
                                           private val data: CustomerRealBean.RecordsBean)
    : View.OnClickListener {
    override fun onClick(v: View) {
        if (data.confirmStatus == "REFU" && !TextUtils.isEmpty(data.remark)) { //驳回原因
            // The callback builds the same URL and title as the else branch; nothing opens until
            // the user confirms.
            val contentDialog = Confirm2Dialog().setTitle("驳回原因").setContent(data.remark).setCallBack(object : ClickListener {
                override fun onClick() {
                    val bundle = Bundle()
                    // This URL is built on merchantWebPath, not webPath; customerName and mccName
                    // are Uri-encoded, while customerNo is appended as is.
                    bundle.putString("keyWebUrl", ApiService.API_SERVER_URL.merchantWebPath + "update/update-information?customerNo=" + data.customerNo + "&customerName=" + Uri.encode(data.customerName) + "&mccName=" + Uri.encode(data.mccName))
                    bundle.putString("key_web_title", "修改资料")
                    WebFragment.openWeb(outer.fragment, bundle)
                }
            }).cancelAble(true)
            // fragmentManager!! requires the fragment to still be attached; the tag identifies
            // this dialog instance within that manager.
            contentDialog.show(outer.fragment.fragmentManager!!, "confirm2Dialog")

        } else {  //修改资料 商户id 商户名称
            val bundle = Bundle()
            bundle.putString("keyWebUrl", ApiService.API_SERVER_URL.merchantWebPath + "update/update-information?customerNo=" + data.customerNo + "&customerName=" + Uri.encode(data.customerName) + "&mccName=" + Uri.encode(data.mccName))
            bundle.putString("key_web_title", "修改资料")
            WebFragment.openWeb(outer.fragment, bundle)
        }

    }

}
