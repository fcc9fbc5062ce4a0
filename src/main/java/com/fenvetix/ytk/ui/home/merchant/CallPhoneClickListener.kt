/*
 * Dials the phone number of the record it was built with, through CallPhoneUtils.callPhone, when
 * the view is clicked.
 */
package com.fenvetix.ytk.ui.home.merchant

import android.view.View
import com.fenvetix.ytk.resp.CustomerRealBean
import com.fenvetix.ytk.util.listener.CallPhoneUtils

class CallPhoneClickListener(val data: CustomerRealBean.RecordsBean) : View.OnClickListener {

    override fun onClick(v: View) {
        CallPhoneUtils.callPhone(data.phoneNo)
    }
}
