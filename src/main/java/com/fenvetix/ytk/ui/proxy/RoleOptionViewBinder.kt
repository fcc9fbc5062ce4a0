/*
 * Binds role options as a single-choice list: each row shows its role name and checked flag, and
 * tapping a row moves the single check to it across the fragment's mExpandRoleBean options.
 */
package com.fenvetix.ytk.ui.proxy

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.callback.ViewBinder
import com.fenvetix.ytk.R
import com.fenvetix.ytk.resp.ExpandRoleBean
import com.velrorio.base.customview.RoundCheckBox

class RoleOptionViewBinder(val fragment: ProxyExpandOuterFragment, val recyclerView: RecyclerView) :
    ViewBinder<ExpandRoleBean.Options> {

    override fun onBindView(data: ExpandRoleBean.Options, view: View, position: Int) {
        val box = view.findViewById<RoundCheckBox>(R.id.cb)
        val tvRole = view.findViewById<TextView>(R.id.tv_role)

        box.isChecked = data.checked
        tvRole.text = data.roleName

        // Clears every option, checks this one, then redraws the whole list since any row may have
        // changed.
        view.setOnClickListener {
            fragment.mExpandRoleBean!!.options!!.forEach {
                it.checked = false
            }
            data.checked = true
            recyclerView.adapter!!.notifyDataSetChanged()
        }
    }
}
