/*
 * Observable holder for a POS total bean; every assignment, including null, fires
 * BR.posTotalTotalBean so bound views re-read it.
 */
package com.fenvetix.ytk.viewmodel

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.fenvetix.ytk.BR
import com.fenvetix.ytk.resp.PosTotalTotalBean

class TerminalStatisticsModel : BaseObservable() {

    @get:Bindable
    var posTotalTotalBean: PosTotalTotalBean? = null
        set(posTotalTotalBean) {
            field = posTotalTotalBean
            notifyPropertyChanged(BR.posTotalTotalBean)
        }
}
