/*
 * Opens the 商户详情 web page for the clicked merchant row.
 */
package com.fenvetix.ytk.ui.home.merchant

import android.os.Bundle
import android.view.View

import com.fenvetix.ytk.api.ApiService
import com.fenvetix.ytk.resp.CustomerBean
import com.velrorio.base.basic.WebFragment

internal class MerchantDetailClick(
    private val fragment: MerchantFragment,
    private val data: CustomerBean.ContentBean
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val bundle = Bundle()
        bundle.putString("customerNo", data.customerNo)
        bundle.putString("posSn", data.posSn)
        bundle.putString("key_web_title", "商户详情")
        // The address is webPath plus the fixed suffix merchant-detail, with no query. The
        // merchant is identified only by the customerNo and posSn bundle entries.
        bundle.putString(
            "keyWebUrl",
            ApiService.API_SERVER_URL.webPath + "merchant-detail"
        )
        WebFragment.open(fragment, bundle)
    }
}
