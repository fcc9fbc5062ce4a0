/*
 * Opens the 修改资料 web page for editing a merchant's information. If the row's confirmStatus is REFU
 * and it has a non-empty remark, the remark is first shown in a Confirm2Dialog titled 驳回原因, and
 * the page opens only from that dialog's callback. Otherwise the page opens at once. Both paths
 * build the same URL.
 */
package com.fenvetix.ytk.ui.home.merchant

import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import com.fenvetix.ytk.api.ApiService
import com.fenvetix.ytk.dialog.Confirm2Dialog
import com.fenvetix.ytk.resp.CustomerBean
import com.velrorio.base.basic.WebFragment

import app.callback.ClickListener

internal class UpdateInfoClick(
    private val fragment: MerchantFragment,
    private val data: CustomerBean.ContentBean
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // TextUtils.isEmpty treats null and "" alike, so a REFU row without a remark skips the
        // dialog.
        if (data.confirmStatus == "REFU" && !TextUtils.isEmpty(data.remark)) {
            val dialog = Confirm2Dialog()
                .setTitle("驳回原因")
                .setContent(data.remark)
                .setCallBack(object : ClickListener {
                    override fun onClick() {
                        val bundle = Bundle()
                        // customerName and mccName go through Uri.encode, so for example a name
                        // A&B becomes A%26B and cannot split the query. customerNo is appended as
                        // is.
                        bundle.putString(
                            "keyWebUrl",
                            ApiService.API_SERVER_URL.merchantWebPath
                                + "update/update-information?customerNo=" + data.customerNo + "&customerName=" + Uri.encode(data.customerName) + "&mccName=" + Uri.encode(data.mccName)
                        )
                        bundle.putString("key_web_title", "修改资料")
                        WebFragment.open(fragment, bundle)
                    }
                }).cancelAble(true)
            // The dialog is shown through fragmentManager!!, so the fragment must still be
            // attached when the row is clicked.
            dialog.show(fragment.fragmentManager!!, "confirm2Dialog")
        } else {
            val bundle = Bundle()
            bundle.putString(
                "keyWebUrl",
                ApiService.API_SERVER_URL.merchantWebPath
                    + "update/update-information?customerNo=" + data.customerNo + "&customerName=" + Uri.encode(data.customerName) + "&mccName=" + Uri.encode(data.mccName)
            )
            bundle.putString("key_web_title", "修改资料")
            WebFragment.open(fragment, bundle)
        }
    }
}
