/*
 * Applies a status choice to the fragment and reloads the list. The same mStatusList whose checked
 * flags change here is the list AgentBinder uses to look up each row's status label.
 */
package com.fenvetix.ytk.ui.proxy

import android.view.View
import com.fenvetix.ytk.resp.CSBean

class StatusFilterClickListener(
        private val binder: StatusFilterBinder<*>,
        private val data: CSBean
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Clearing all entries first means only the tapped option is checked afterwards, provided
        // it belongs to mStatusList.
        binder.fragment.mStatusList.forEach {
            it.checked = false
        }
        binder.fragment.mStatusType = data.key
        data.checked = true
        binder.fragment.mBinding.rvSelectorStatus.adapter!!.notifyDataSetChanged()
        // A simulated tap reuses whatever the inner status layout's click handler does.
        binder.fragment.mBinding.llSelectorStatusInner.performClick()
        binder.fragment.mBinding.tvSelectorStatus.text = data.value
        // The new status type is already stored when this zero-delay refresh starts.
        binder.fragment.mBinding.swipeLayout.autoRefresh(0)
    }
}
