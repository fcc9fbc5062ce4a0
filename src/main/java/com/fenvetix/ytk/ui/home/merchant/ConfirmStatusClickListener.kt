/*
 * Handles a tap on a confirm-status chip. It clears the checked flag on every item in
 * mConfirmStatusBeans, stores the tapped dictId in mConfirmStatus, checks this item and redraws
 * the grid.
 */
package com.fenvetix.ytk.ui.home.merchant

import android.view.View

import com.fenvetix.ytk.resp.DictionaryBean

class ConfirmStatusClickListener(private val binder: ConfirmStatusViewBinder<*>, private val data: DictionaryBean) :
    View.OnClickListener {
    override fun onClick(v: View) {
        for (vo in binder.fragment.mConfirmStatusBeans) {
            vo.checked = false
        }
        binder.fragment.mConfirmStatus = data.dictId
        data.checked = true
        // The redraw makes ConfirmStatusViewBinder restyle each chip. The `!!` throws if
        // gvConfirmStatus has no adapter.
        binder.fragment.mBinding.gvConfirmStatus.adapter!!.notifyDataSetChanged()
    }
}
