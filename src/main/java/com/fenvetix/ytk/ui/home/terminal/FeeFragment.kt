/*
 * Shows and edits one fee-rate entry, picked by mPosition from the parent
 * TerminalFeeSettingFragment's mList. onViewCreated copies the entry's fields into the bound
 * views, then attaches listeners that write the user's changes back into that same entry.
 * Selection is exclusive across the list: a tap on the root view or on the checkbox clears every
 * entry's selected flag and then toggles this one. The parent fragment must be a
 * TerminalFeeSettingFragment, or the casts throw.
 */
package com.fenvetix.ytk.ui.home.terminal

import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import com.fenvetix.ytk.BR
import com.fenvetix.ytk.R
import com.fenvetix.ytk.databinding.FragmentFeeBinding
import com.fenvetix.ytk.viewmodel.CommonModel
import com.velrorio.base.BaseFragment

class FeeFragment : BaseFragment<FragmentFeeBinding, CommonModel> {
    /**
     * Index into the parent's mList. It is set only by the one-argument constructor and stays 0
     * otherwise.
     */
    var mPosition = 0

    override fun getLayoutId(): Int {
        return R.layout.fragment_fee
    }

    override fun getVariableId(): Int {
        return BR.commonModel
    }

    override fun doAfterAnim() {}
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val tvFeeDebit = mBinding.tvFeeDebit
        val tvCredit = mBinding.tvCredit
        val tvScan = mBinding.tvScan
        val tvDebit = mBinding.tvDebit
        val tvD0 = mBinding.tvD0
        val cbCard0 = mBinding.cbCard0
        val cbCard3 = mBinding.cbCard3
        val llCardD0 = mBinding.llCardD0
        val swYsf = mBinding.swYsf
        val tvFeeYsf = mBinding.tvFeeYsf
        val llFee= mBinding.llFee
        val cb= mBinding.cb
        val tvProxyType = mBinding.tvProxyType


        val mList = (parentFragment as TerminalFeeSettingFragment).mList
        // With an empty list, no view is filled and no listener is attached, so the views keep
        // their layout defaults.
        if (mList.size == 0) {
            return
        }
        val data = mList[mPosition]
        tvProxyType.text = data.feeRateName
        cb.isChecked=data.selected
        swYsf.isChecked = data.feeOpen

        // The D0 card option is shown for ZPOS4G terminals or when not in single mode
        if ("ZPOS4G" == (parentFragment as TerminalFeeSettingFragment).mPosType || !((parentFragment as TerminalFeeSettingFragment).single)){
            llCardD0.visibility = View.VISIBLE
            // A dayCardCost of 0 checks cbCard0 and 3 checks cbCard3. Any other value, such as
            // 1.5, leaves both unchecked.
            if (data.dayCardCost == 0f) {
                cbCard0.isChecked = true
                cbCard3.isChecked = false
            } else if (data.dayCardCost == 3f) {
                cbCard3.isChecked = true
                cbCard0.isChecked = false
            } else {
                cbCard3.isChecked = false
                cbCard0.isChecked = false
            }
        }else{
            llCardD0.visibility = View.GONE
        }


        tvFeeDebit.text = data.debitFeeRateTrans
        tvCredit.text = data.creditFeeRateTrans
        tvScan.text = data.qrCodeFeeRateTrans
        tvDebit.text = data.debitMaxStrTrans
        tvD0.text = data.dayQrCodeCostTrans
        tvFeeYsf.text = data.ysfDiscountRateTrans
        if (data.feeOpen) {
            llFee.visibility = View.VISIBLE
        } else {
            llFee.visibility = View.GONE
        }

        // Listeners are attached only after the initial state is set, so filling the views above
        // does not write back into data. Checking one box unchecks the other. Unchecking does
        // nothing, so dayCardCost keeps its last value.
        cbCard0.setOnCheckedChangeListener { buttonView: CompoundButton?, isChecked: Boolean ->
            if (isChecked) {
                data.dayCardCost = 0f
                cbCard3.isChecked = false
            }
        }
        cbCard3.setOnCheckedChangeListener { buttonView: CompoundButton?, isChecked: Boolean ->
            if (isChecked) {
                data.dayCardCost = 3f
                cbCard0.isChecked = false
            }
        }
        // Keeps feeOpen and the visibility of llFee in step with the switch, the same way as at
        // the initial fill.
        swYsf.setOnCheckedChangeListener { buttonView: CompoundButton?, isChecked: Boolean ->
            data.feeOpen = isChecked
            if (isChecked) {
                llFee.visibility = View.VISIBLE
            } else {
                llFee.visibility = View.GONE
            }
        }
        view.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // The flag is read before the loop because data is mList[mPosition], and the loop
                // clears it. If it was true, every entry ends false. If it was false, only this
                // entry ends true.
                val isSelected = data.selected
                for ( i in mList.indices){
                    mList[i].selected=false
                }
                mList[mPosition].selected=(!isSelected)
            }
        })
        // Applies the same exclusive toggle as a tap on the root view.
        cb.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                val isSelected = data.selected
                for ( i in mList.indices){
                    mList[i].selected=false
                }
                mList[mPosition].selected=(!isSelected)
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    constructor() : super()
    constructor(mPosition: Int) : super() {
        this.mPosition = mPosition
    }
}
