/*
 * Opens the real-merchant detail web page for the clicked record.
 */
package com.fenvetix.ytk.ui.home.merchant

import android.os.Bundle
import android.view.View

import com.fenvetix.ytk.api.ApiService
import com.fenvetix.ytk.resp.CustomerRealBean
import com.velrorio.base.basic.WebFragment

internal class MerchantRealDetailClick(private val outer: MerchantRealBinder<*>,
                                       private val data: CustomerRealBean.RecordsBean)
    : View.OnClickListener {
    override fun onClick(v: View) {
        val bundle = Bundle()
        // The customer number travels as a bundle extra, because the URL built below has no query
        // string.
        bundle.putString("customerNo", data.customerNo.toString())
        bundle.putString("key_web_title", "商户详情")
        bundle.putString("keyWebUrl", ApiService.API_SERVER_URL.webPath + "merchant-detail-real")
        WebFragment.openWeb(outer.fragment, bundle)
    }
}
