/*
 * Flips the bean's value between its open and close values on every checked change, ignoring
 * isChecked; any value other than open becomes open.
 */
package com.fenvetix.ytk.ui.proxy

import android.widget.CompoundButton
import com.fenvetix.ytk.resp.CostWashBean

class WashToggleListener(val washBean: CostWashBean) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        if (washBean.open == washBean.value) {
            washBean.value = washBean.close
        } else {
            washBean.value = washBean.open
        }
    }
}
