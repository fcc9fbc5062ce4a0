/*
 * Makes the clicked option the only checked entry in mEsimAmountList and records its key as
 * mEsimAmountMode. It then shows its value in tvSelectorEsimAmount.
 */
package com.fenvetix.ytk.ui.home.terminal

import android.view.View

import com.fenvetix.ytk.resp.CSBean

class EsimAmountFilterClickListener(
    private val binder: EsimAmountFilterBinder,
    private val data: CSBean,
) : View.OnClickListener {
    override fun onClick(p0: View?) {
        // Every entry is cleared first, so only the clicked option stays checked.
        binder.fragment.mEsimAmountList.forEach { it.checked = false }
        binder.fragment.mEsimAmountMode = data.key
        data.checked = true
        binder.fragment.mBinding.llSelectorEsimAmountInner.performClick()
        binder.fragment.mBinding.tvSelectorEsimAmount.text = data.value
    }

}
