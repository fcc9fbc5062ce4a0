/*
 * Opens a web page titled 子商户号 that lists the sub-merchant numbers of the clicked merchant row.
 */
package com.fenvetix.ytk.ui.home.merchant

import android.os.Bundle
import android.view.View

import com.fenvetix.ytk.api.ApiService
import com.fenvetix.ytk.resp.CustomerBean
import com.velrorio.base.basic.WebFragment

internal class ChildMerchantClick(
    private val fragment: MerchantFragment,
    private val data: CustomerBean.ContentBean
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val bundle = Bundle()
        // The address is merchantWebPath plus a query carrying the row's externalCustomerNo,
        // appended without encoding.
        bundle.putString(
            "keyWebUrl",
            ApiService.API_SERVER_URL.merchantWebPath + "child-merchant?externalCustomerNo=" + data.externalCustomerNo
        )
        bundle.putString("key_web_title", "子商户号")
        WebFragment.open(fragment, bundle)
    }
}
