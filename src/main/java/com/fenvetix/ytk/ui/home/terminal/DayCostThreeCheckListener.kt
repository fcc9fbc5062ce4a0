/*
 * Reacts only when the box becomes checked: it sets dayCardCost to 3.0 and unchecks the other box,
 * so the pair acts as exclusive choices.
 */
package com.fenvetix.ytk.ui.home.terminal

import android.widget.CompoundButton

import com.fenvetix.ytk.resp.PosActivityFeeBean
import com.velrorio.base.customview.RoundCheckBox

class DayCostThreeCheckListener(
    private val data: PosActivityFeeBean,
    private val cbCardD0: RoundCheckBox,
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(compoundButton: CompoundButton?, isCheck: Boolean) {
        if (isCheck) {
            data.dayCardCost = 3.0f
            cbCardD0.isChecked = false
        }
    }

}
