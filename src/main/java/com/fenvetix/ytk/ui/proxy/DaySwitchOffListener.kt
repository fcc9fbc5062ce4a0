package com.fenvetix.ytk.ui.proxy

import android.widget.CompoundButton
import android.widget.Switch
import com.fenvetix.ytk.resp.CostWashBean

/**
 * Keeps swDay checked.
 */
class DaySwitchOffListener(val washBean: CostWashBean, val swDay: Switch) :
    CompoundButton.OnCheckedChangeListener {

        override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
            // If this listener is on swDay, re-checking fires it again with true. An uncheck
            // therefore still toggles the value once.
            if (!isChecked) {
                swDay.isChecked = true
                return
            }
            // Any value other than open becomes open.
            if (washBean.open == washBean.value) {
                washBean.value = washBean.close
            } else {
                washBean.value = washBean.open
            }
        }

    }
