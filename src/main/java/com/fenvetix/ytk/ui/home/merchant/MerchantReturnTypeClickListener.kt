package com.fenvetix.ytk.ui.home.merchant

import android.view.View
import com.fenvetix.ytk.resp.CSBean

class MerchantReturnTypeClickListener(val owner: MerchantCustomerStatusCallback, val data: CSBean) : View.OnClickListener {

    override fun onClick(v: View) {
        // Single select: every flag is cleared first so exactly one entry stays checked.
        // mReturnType then takes its key.
        for (c in owner.owner.mCSBeans) {
            c.isChecked = false
        }
        owner.owner.mReturnType = data.key
        data.isChecked = true
        owner.owner.mBinding.gvReturn.adapter!!.notifyDataSetChanged()
    }
}
