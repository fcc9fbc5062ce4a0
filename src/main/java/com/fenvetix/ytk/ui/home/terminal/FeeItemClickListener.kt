/*
 * Toggles the row at pos. It remembers the row's prior selected state, clears every item in mList,
 * sets the row to the opposite state, then redraws the whole list.
 */
package com.fenvetix.ytk.ui.home.terminal

import android.view.View
import com.fenvetix.ytk.resp.PosActivityFeeBean

//费率页面费率选择点击事件
class FeeItemClickListener(
    private val binder: FeeItemBinder,
    private val data: PosActivityFeeBean,
    private val pos: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        val oldSelected = data.selected

        // Because every item is cleared first, tapping a selected row leaves nothing selected.
        binder.fragment.mList.forEach { it.selected = false }
        binder.fragment.mList[pos].selected = !oldSelected
        binder.fragment.mBinding.recyclerView.adapter!!.notifyDataSetChanged()
    }
}
