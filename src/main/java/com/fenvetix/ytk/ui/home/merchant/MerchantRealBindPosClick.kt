/*
 * Opens a POS-binding web page for the clicked merchant record, titled with its equipment name.
 */
package com.fenvetix.ytk.ui.home.merchant

import android.net.Uri
import android.os.Bundle
import android.view.View

import com.fenvetix.ytk.api.ApiService
import com.fenvetix.ytk.resp.CustomerRealBean
import com.velrorio.base.basic.WebFragment

internal class MerchantRealBindPosClick(private val outer: MerchantRealBinder<*>,
                                        private val data: CustomerRealBean.RecordsBean)
    : View.OnClickListener {
    override fun onClick(v: View) {
        val realBundle = Bundle()
        realBundle.putString("key_web_title", data.equipmentName)
        // customerName is percent-encoded with Uri.encode so spaces or & in it stay inside its own
        // query parameter.
        realBundle.putString("keyWebUrl", ApiService.API_SERVER_URL.webPath + "bind-pos?customerNo=" +
                                          data.customerNo + "&customerName=" + Uri.encode(data.customerName))
        WebFragment.openWeb(outer.fragment, realBundle)
    }
}
