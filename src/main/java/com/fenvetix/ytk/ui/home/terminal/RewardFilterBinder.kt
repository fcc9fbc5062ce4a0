/*
 * Binds one reward filter option to a row by showing its value and styling it as checked or
 * unchecked. It attaches a RewardFilterClickListener that makes this option the single checked
 * one.
 */
package com.fenvetix.ytk.ui.home.terminal

import android.view.View
import android.widget.TextView

import com.fenvetix.ytk.R
import com.fenvetix.ytk.resp.CSBean

import app.callback.ViewBinder

//奖励筛选
class RewardFilterBinder(
    val fragment: TerminalFeeSettingFragment,
) : ViewBinder<CSBean> {

    override fun onBindView(data: CSBean, view: View, p: Int) {
        val tvFilter = view.findViewById<TextView>(R.id.tv_filter)
        tvFilter.text = data.value


        // Both branches reset colour and background, so recycled rows never keep a previous
        // option's checked styling.
        if (data.checked) {
            tvFilter.setTextColor(fragment.resources.getColor(R.color.white))
            tvFilter.background = fragment.resources.getDrawable(R.drawable.shape_r16_96c1fa)
        } else {
            tvFilter.setTextColor(fragment.resources.getColor(R.color.black_3))
            tvFilter.setBackgroundColor(fragment.resources.getColor(R.color.bg_white))
        }



        view.setOnClickListener(RewardFilterClickListener(this, data))
    }
}
