/*
 * Handles a tap on a status chip. It unchecks all of mDictionaryStatusBeans, saves the tapped
 * dictId in mStatusType, checks this item and redraws gvStatus.
 */
package com.fenvetix.ytk.ui.home.merchant

import android.view.View

import com.fenvetix.ytk.resp.DictionaryBean

class StatusClickListener(private val binder: StatusViewBinder<*>, private val data: DictionaryBean) :
    View.OnClickListener {
    override fun onClick(v: View) {
        for (vo in binder.fragment.mDictionaryStatusBeans) {
            vo.checked = false
        }
        binder.fragment.mStatusType = data.dictId
        data.checked = true
        // The `!!` throws a NullPointerException if gvStatus has no adapter when tapped.
        binder.fragment.mBinding.gvStatus.adapter!!.notifyDataSetChanged()
    }
}
