/*
 * Applies a role choice. It makes the tapped option the only checked one, stores its key as the
 * fragment's role type, redraws the options, updates the selector label and reloads the list.
 */
package com.fenvetix.ytk.ui.proxy

import android.view.View
import com.fenvetix.ytk.resp.CSBean

class RoleFilterClickListener(
        private val binder: RoleFilterBinder<*>,
        private val data: CSBean
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Clearing every entry first leaves only the tapped option checked, as long as it is one
        // of mRoleList's entries.
        binder.fragment.mRoleList.forEach {
            it.checked = false
        }
        binder.fragment.mRoleType = data.key
        data.checked = true
        binder.fragment.mBinding.rvSelectorRole.adapter!!.notifyDataSetChanged()
        // performClick runs the inner selector layout's own click handler instead of repeating
        // that logic here.
        binder.fragment.mBinding.llSelectorRoleInner.performClick()
        binder.fragment.mBinding.tvSelectorRole.text = data.value
        // The role type is stored before this refresh starts with zero delay.
        binder.fragment.mBinding.swipeLayout.autoRefresh(0)
    }
}
