/*
 * Marks the clicked option as the only checked entry in mActivityList and stores its key in
 * mActivityType. It then shows the option's value in tvSelectorActivity.
 */
package com.fenvetix.ytk.ui.home.terminal

import android.view.View

import com.fenvetix.ytk.resp.CSBean

class ActivityFilterClickListener(
    private val binder: ActivityFilterBinder,
    private val data: CSBean,
) : View.OnClickListener {
    override fun onClick(p0: View?) {
        // Every entry is cleared before this one is checked, so the list holds one selection.
        binder.fragment.mActivityList.forEach { it.checked = false }
        binder.fragment.mActivityType = data.key
        data.checked = true
        binder.fragment.mBinding.llSelectorActivityInner.performClick()
        binder.fragment.mBinding.tvSelectorActivity.text = data.value
    }

}
