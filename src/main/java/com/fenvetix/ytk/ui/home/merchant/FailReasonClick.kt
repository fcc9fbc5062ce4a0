/*
 * Opens a web page titled 失败原因 for the clicked merchant row. The address is taken straight from
 * the row's failReasonUrl, not built from a server base path, and customerNo is passed alongside
 * it.
 */
package com.fenvetix.ytk.ui.home.merchant

import android.os.Bundle
import android.view.View

import com.fenvetix.ytk.resp.CustomerBean
import com.velrorio.base.basic.WebFragment

internal class FailReasonClick(
    private val fragment: MerchantFragment,
    private val data: CustomerBean.ContentBean
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val bundle = Bundle()
        bundle.putString("customerNo", data.customerNo)
        bundle.putString("key_web_title", "失败原因")
        bundle.putString("keyWebUrl", data.failReasonUrl)
        WebFragment.open(fragment, bundle)
    }
}
