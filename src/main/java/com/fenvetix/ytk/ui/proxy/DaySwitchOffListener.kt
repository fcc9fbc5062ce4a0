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
            // therefore leaves the value open.
            if (!isChecked) {
                swDay.isChecked = true
                return
            }
            // Checked always means open.
            washBean.value = washBean.open
        }

    }
