/*
 * Flips the row's isReasonOpen flag and refreshes the whole list, so the adapter redraws the row
 * as expanded or collapsed.
 */
package com.fenvetix.ytk.ui.home.merchant

import android.view.View

import com.fenvetix.ytk.resp.CustomerBean

internal class ReasonToggleClick(
    private val fragment: MerchantFragment,
    private val data: CustomerBean.ContentBean
) : View.OnClickListener {
    override fun onClick(v: View?) {
        data.isReasonOpen = !data.isReasonOpen
        fragment.mBinding.recyclerView.adapter!!.notifyDataSetChanged()
    }
}
