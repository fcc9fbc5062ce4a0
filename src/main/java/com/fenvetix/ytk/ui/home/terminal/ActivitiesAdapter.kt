/*
 * Binds one activity chip into the parent TerminalFeeFragment's activity grid, sizing it by
 * whether it has a key and colouring it by its checked flag. A tap makes it the only checked entry
 * in mActivitiesList and stores its key as mActivityFlag.
 */
package com.fenvetix.ytk.ui.home.terminal

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.callback.ViewBinder
import app.util.DisplayUtil
import com.fenvetix.ytk.R
import com.fenvetix.ytk.resp.CSBean

/**
 *活动
 */
class ActivitiesAdapter(val fragment: TerminalFeeSelectorFragment) : ViewBinder<CSBean> {

    override fun onBindView(item: CSBean, view: View, position: Int) {
        var ti = view.findViewById<TextView>(R.id.tv_filter)

        // An empty key gets a content-sized chip at least a third of the grid wide. Any other key
        // gets a fixed two-thirds width. For a 900px grid where 16dp is 48px, these come to 252px
        // and 552px.
        if (TextUtils.isEmpty(item.key)) {
            ti.layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
            ti.minWidth = ((fragment.parentFragment as TerminalFeeFragment).getGvActivities().width / 3 - DisplayUtil.dpToPx(16)).toInt()
        } else {
            ti.layoutParams.width = ((fragment.parentFragment as TerminalFeeFragment).getGvActivities().width * 2 / 3 - DisplayUtil.dpToPx(16)).toInt()
        }

        ti.text = item.value
        if (item.checked) {
            ti.setTextColor(fragment.resources.getColor(R.color.white))
            ti.setBackgroundResource(R.drawable.shape_r4_gradient_63a3f7)
        } else {
            ti.setTextColor(fragment.resources.getColor(R.color.gray_9))
            ti.setBackgroundResource(R.drawable.shape_r4_eeeeee)
        }
        // Clearing every flag first leaves one checked entry. The whole grid is then redrawn so
        // every chip restyles.
        view.setOnClickListener {
            fragment.mActivitiesList.forEach {
                it.checked = false
            }
            fragment.mActivityFlag = item.key
            item.checked = true
            (fragment.parentFragment as TerminalFeeFragment).getGvActivities().adapter!!.notifyDataSetChanged()
        }
    }
}
