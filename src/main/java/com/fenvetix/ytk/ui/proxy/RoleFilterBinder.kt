/*
 * Renders one role option as a pill whose look follows its checked flag, and attaches a listener
 * that makes it the selected role.
 */
package com.fenvetix.ytk.ui.proxy

import android.view.View
import android.widget.TextView
import com.fenvetix.ytk.R
import com.fenvetix.ytk.resp.CSBean
import app.callback.ViewBinder

class RoleFilterBinder<T>(
        val fragment: ProxyManageFragment
): ViewBinder<CSBean> {
    override fun onBindView(data: CSBean, itemView: View, adapterPosition: Int) {
        val filterName = itemView.findViewById<TextView>(R.id.tv_filter)
        filterName.text = data.value
        // Both branches set the color and the background because rows are reused. Without the else
        // branch, a row that once held a checked option would keep its highlight.
        if (data.checked) {
            filterName.setTextColor(fragment.resources.getColor(R.color.white))
            filterName.background = fragment.resources.getDrawable(R.drawable.shape_r16_96c1fa)
        } else {
            filterName.setTextColor(fragment.resources.getColor(R.color.black_3))
            filterName.setBackgroundColor(fragment.resources.getColor(R.color.bg_white))
        }
        // The listener holds this binder to reach the fragment, and holds the option so its key
        // and label can be applied.
        itemView.setOnClickListener(RoleFilterClickListener(binder = this, data = data))
    }
}
