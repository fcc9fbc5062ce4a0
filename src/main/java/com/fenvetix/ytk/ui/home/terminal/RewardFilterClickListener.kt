/*
 * Makes the clicked option the only checked entry in mRewardList and records its key as
 * mRewardMode. It then shows its value in tvSelectorReward.
 */
package com.fenvetix.ytk.ui.home.terminal

import android.view.View

import com.fenvetix.ytk.resp.CSBean

class RewardFilterClickListener(
    private val binder: RewardFilterBinder,
    private val data: CSBean,
) : View.OnClickListener {
    override fun onClick(p0: View?) {
        // Every entry is cleared first, so only the clicked option stays checked.
        binder.fragment.mRewardList.forEach { it.checked = false }
        binder.fragment.mRewardMode = data.key
        data.checked = true
        binder.fragment.mBinding.llSelectorRewardInner.performClick()
        binder.fragment.mBinding.tvSelectorReward.text = data.value
    }

}
