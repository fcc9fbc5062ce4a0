/*
 * Flips the record's isReasonOpen flag and redraws every row of the fragment's list, so the
 * REVIEW_FAIL branch of the binder shows or hides the reason panel.
 */
package com.fenvetix.ytk.ui.home.merchant

import android.view.View
import com.fenvetix.ytk.resp.CustomerRealBean

class FailedReasonExpandClickListener(val binder: MerchantRealBinder<*>, val data: CustomerRealBean.RecordsBean) : View.OnClickListener {

    override fun onClick(v: View) {
        data.isReasonOpen = !data.isReasonOpen
        binder.fragment.mBinding.recyclerView.adapter!!.notifyDataSetChanged()
    }
}
