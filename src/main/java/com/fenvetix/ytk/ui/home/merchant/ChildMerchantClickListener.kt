/*
 * Opens a web page at the merchant web path's child-merchant address for one record, passing its
 * externalCustomerNo as a query parameter and a fixed page title, through WebFragment.open on the
 * binder's fragment.
 */
package com.fenvetix.ytk.ui.home.merchant

import android.os.Bundle
import android.view.View
import com.fenvetix.ytk.api.ApiService
import com.fenvetix.ytk.resp.CustomerRealBean
import com.velrorio.base.basic.WebFragment

/**
 * 打开子商户号页面
 */
class ChildMerchantClickListener(
    val binder: MerchantRealBinder<*>,
    val data: CustomerRealBean.RecordsBean
) : View.OnClickListener {
    override fun onClick(v: View) {
        val map = Bundle()
        map.putString(
            "keyWebUrl",
            ApiService.API_SERVER_URL.merchantWebPath + "child-merchant?externalCustomerNo=" + data.externalCustomerNo
        )
        map.putString("key_web_title", "子商户号")
        WebFragment.open(binder.fragment, map)
    }
}
