/*
 * Opens a web page titled 修改补充 for the clicked merchant row. The address is taken directly from
 * the row's recommitUrl, and customerNo is passed with it.
 */
package com.fenvetix.ytk.ui.home.merchant

import android.os.Bundle
import android.view.View

import com.fenvetix.ytk.resp.CustomerBean
import com.velrorio.base.basic.WebFragment

internal class RecommitClick(
    private val fragment: MerchantFragment,
    private val data: CustomerBean.ContentBean
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val bundle = Bundle()
        bundle.putString("customerNo", data.customerNo)
        bundle.putString("key_web_title", "修改补充")
        bundle.putString("keyWebUrl", data.recommitUrl)
        WebFragment.open(fragment, bundle)
    }
}
