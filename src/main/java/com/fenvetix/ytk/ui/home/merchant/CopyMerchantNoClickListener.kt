/*
 * Copies the record's externalCustomerNo to the system clipboard as plain text when the view is
 * clicked, then shows a toast.
 */
package com.fenvetix.ytk.ui.home.merchant

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import app.util.ToastUtil
import com.fenvetix.ytk.resp.CustomerRealBean

class CopyMerchantNoClickListener(val binder: MerchantRealBinder<*>, val data: CustomerRealBean.RecordsBean) : View.OnClickListener {

    override fun onClick(v: View) {
        //获取剪贴板管理器：
        val cm: ClipboardManager =
            binder.fragment.context!!.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // 创建普通字符型ClipData
        val mClipData =
            ClipData.newPlainText(null, data.externalCustomerNo)
        // 将ClipData内容放到系统剪贴板里。
        cm.setPrimaryClip(mClipData)
        ToastUtil.show("商户号已复制到剪切板")
    }
}
