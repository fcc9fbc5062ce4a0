/*
 * Binds one reward mode chip: white on a gradient when checked, gray otherwise. A tap stores the
 * chip's key as mRewardModeFlag and redraws the parent's reward grid.
 */
package com.fenvetix.ytk.ui.home.terminal

import android.view.View
import android.widget.TextView
import app.callback.ViewBinder
import com.fenvetix.ytk.R
import com.fenvetix.ytk.resp.CSBean

/**
 * 返现方式选择
 */
class RewardModeAdapter(val fragment: TerminalFeeSelectorFragment) : ViewBinder<CSBean> {

    override fun onBindView(item: CSBean, view: View, position: Int) {
        var ti = view.findViewById<TextView>(R.id.tv_filter)
        ti.text = item.value
        if (item.checked) {
            ti.setTextColor(fragment.resources.getColor(R.color.white))
            ti.setBackgroundResource(R.drawable.shape_r4_gradient_63a3f7)
        } else {
            ti.setTextColor(fragment.resources.getColor(R.color.gray_9))
            ti.setBackgroundResource(R.drawable.shape_r4_eeeeee)
        }
        // Unchecking every entry before checking this one keeps a single selection. The full grid
        // refresh restyles the chip that lost it.
        view.setOnClickListener {
            fragment.mRewardModeList.forEach {
                it.checked = false
            }
            fragment.mRewardModeFlag = item.key
            item.checked = true
            (fragment.parentFragment as TerminalFeeFragment).getGvReward().adapter!!.notifyDataSetChanged()
        }
    }
}
