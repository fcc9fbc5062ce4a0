/*
 * Binds one fee-rate row: it shows the rate name, the selection state and the rate texts. When the
 * card D0 block is visible, it mirrors dayCardCost onto two round checkboxes. Those checkboxes
 * then get DayCostZeroCheckListener and DayCostThreeCheckListener, which write dayCardCost back
 * and uncheck each other. The selection checkbox gets a FeeItemClickListener tied to this adapter
 * position.
 */
package com.fenvetix.ytk.ui.home.terminal

import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.Switch
import android.widget.TextView

import com.fenvetix.ytk.R
import com.fenvetix.ytk.resp.PosActivityFeeBean
import com.velrorio.base.customview.RoundCheckBox

import app.callback.ViewBinder

//费率页面费率item
class FeeItemBinder(val fragment: TerminalFeeSettingFragment) : ViewBinder<PosActivityFeeBean> {

    override fun onBindView(data: PosActivityFeeBean, view: View, p: Int) {
        val tvProxyType = view.findViewById<TextView>(R.id.tv_proxy_type)

        tvProxyType.text = data.feeRateName

        val cb = view.findViewById<CheckBox>(R.id.cb)

        cb.isChecked = data.selected
        view.findViewById<LinearLayout>(R.id.ll_fee)
        val llSwitch = view.findViewById<LinearLayout>(R.id.ll_switch)
        val swYsf = view.findViewById<Switch>(R.id.sw_ysf)
        val tvFeeYsf = view.findViewById<TextView>(R.id.tv_fee_ysf)
        val llCardD0 = view.findViewById<LinearLayout>(R.id.ll_card_d0)
        val cbCardD3 = view.findViewById<RoundCheckBox>(R.id.cb_card_3)
        val cbCardD0 = view.findViewById<RoundCheckBox>(R.id.cb_card_0)
        val tvD0 = view.findViewById<TextView>(R.id.tv_d0)
        val tvDebit = view.findViewById<TextView>(R.id.tv_debit)
        val tvScan = view.findViewById<TextView>(R.id.tv_scan)
        val tvCredit = view.findViewById<TextView>(R.id.tv_credit)
        val tvFeeDebit = view.findViewById<TextView>(R.id.tv_fee_debit)

        // The card D0 block is hidden only when fragment.single is true and mPosType is not in
        // whiteList; in every other case it is shown and synced.
        if (!fragment.whiteList.contains(fragment.mPosType) && fragment.single) {
            llCardD0.visibility = View.GONE
        } else {
            llCardD0.visibility = View.VISIBLE
            // Old listeners are detached before isChecked is set. Otherwise, on a recycled row,
            // the programmatic checks would fire them and write into the previous row's data.
            cbCardD0.setOnCheckedChangeListener(null)
            cbCardD3.setOnCheckedChangeListener(null)
            // Example: a dayCardCost of 3.0 checks only cbCardD3, while a value such as 1.5 leaves
            // both boxes unchecked.
            when {
                (data.dayCardCost == 0f) -> {
                    cbCardD0.isChecked = true
                    cbCardD3.isChecked = false
                }
                (data.dayCardCost == 3f) -> {
                    cbCardD3.isChecked = true
                    cbCardD0.isChecked = false
                }
                else -> {
                    cbCardD3.isChecked = false
                    cbCardD0.isChecked = false
                }
            }
        }


        tvFeeDebit.text = data.debitFeeRateTrans
        tvCredit.text = data.creditFeeRateTrans
        tvScan.text = data.qrCodeFeeRateTrans
        tvDebit.text = data.debitMaxStrTrans

        tvD0.text = data.dayQrCodeCostTrans


        // These are attached only after the checked states are synced, so syncing cannot trigger
        // them; they are attached even when the block is hidden.
        cbCardD0.setOnCheckedChangeListener(DayCostZeroCheckListener(data, cbCardD3))
        cbCardD3.setOnCheckedChangeListener(DayCostThreeCheckListener(data, cbCardD0))

        // Only the checkbox, not the whole row, handles selection clicks.
        cb.setOnClickListener(FeeItemClickListener(this, data, p))
    }
}
