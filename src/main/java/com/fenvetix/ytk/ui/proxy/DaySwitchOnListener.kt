package com.fenvetix.ytk.ui.proxy

import android.widget.CompoundButton
import android.widget.Switch
import com.fenvetix.ytk.resp.CostWashBean

/**
 * Mirror of DaySwitchOffListener: keeps swDay unchecked.
 */
class DaySwitchOnListener(val washBean: CostWashBean, val swDay: Switch) :
    CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {

        // If this listener is on swDay, unchecking fires it again with false. The value then
        // stays close.
        if (isChecked) {
            swDay.isChecked = false
            return
        }
        washBean.value = washBean.close
    }
}
