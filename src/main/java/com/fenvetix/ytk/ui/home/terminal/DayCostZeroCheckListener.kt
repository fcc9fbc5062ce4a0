/*
 * Reacts only when the box becomes checked: it sets dayCardCost to 0.0 and unchecks the other box,
 * so the pair acts as exclusive choices.
 */
package com.fenvetix.ytk.ui.home.terminal

import android.widget.CompoundButton

import com.fenvetix.ytk.resp.PosActivityFeeBean
import com.velrorio.base.customview.RoundCheckBox

class DayCostZeroCheckListener(
    private val data: PosActivityFeeBean,
    private val cbCardD3: RoundCheckBox,
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(compoundButton: CompoundButton?, isCheck: Boolean) {
        if (isCheck) {
            data.dayCardCost = 0.0f
            cbCardD3.isChecked = false
        }
    }

}
