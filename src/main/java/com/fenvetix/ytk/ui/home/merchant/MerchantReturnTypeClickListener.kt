/*
 * Keeps one selection among the fragment's mCSBeans. It clears every isChecked, checks the clicked
 * bean, stores its key in mReturnType and redraws gvReturn.
 */
package com.fenvetix.ytk.ui.home.merchant

import android.view.View
import com.fenvetix.ytk.resp.CSBean

class MerchantReturnTypeClickListener(val owner: CustomerStatusViewBinder<*>, val data: CSBean) : View.OnClickListener {

    override fun onClick(v: View) {
        for (c in owner.fragment.mCSBeans) {
            c.isChecked = false
        }
        owner.fragment.mReturnType = data.key
        data.isChecked = true
        owner.fragment.mBinding.gvReturn.adapter!!.notifyDataSetChanged()
    }
}
