/*
 * Makes the clicked option the only checked entry in mEsimTimeList and records its key as
 * mEsimTimeMode. It then shows its value in tvSelectorEsimTime.
 */
package com.fenvetix.ytk.ui.home.terminal

import android.view.View

import com.fenvetix.ytk.resp.CSBean

class EsimTimeFilterClickListener(
    private val binder: EsimTimeFilterBinder,
    private val data: CSBean,
) : View.OnClickListener {
    override fun onClick(p0: View?) {
        // Every entry is cleared first, so only the clicked option stays checked.
        binder.fragment.mEsimTimeList.forEach { it.checked = false }
        binder.fragment.mEsimTimeMode = data.key
        data.checked = true
        binder.fragment.mBinding.llSelectorEsimTimeInner.performClick()
        binder.fragment.mBinding.tvSelectorEsimTime.text = data.value
    }

}
