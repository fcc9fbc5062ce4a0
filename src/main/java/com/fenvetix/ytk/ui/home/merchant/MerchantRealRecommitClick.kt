/*
 * Opens the record's recommitUrl in a web page for revising the merchant's data, passing the
 * customer number as an extra.
 */
package com.fenvetix.ytk.ui.home.merchant

import android.os.Bundle
import android.view.View

import com.fenvetix.ytk.resp.CustomerRealBean
import com.velrorio.base.basic.WebFragment

internal class MerchantRealRecommitClick(private val outer: MerchantRealBinder<*>,
                                         private val data: CustomerRealBean.RecordsBean)
    : View.OnClickListener {
    override fun onClick(v: View) {
        val bundle = Bundle()
        bundle.putString("customerNo", data.customerNo.toString())
        bundle.putString("key_web_title", "修改补充")
        // As with the failure-reason page, the URL comes straight from the record with no webPath
        // prefix.
        bundle.putString("keyWebUrl", data.recommitUrl)
        WebFragment.openWeb(outer.fragment, bundle)
    }
}
