/*
 * Observable holder for a POS bill update bean; every assignment, including null, fires
 * BR.posBillUpdateBean so bound views refresh.
 */
package com.fenvetix.ytk.viewmodel

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.fenvetix.ytk.BR
import com.fenvetix.ytk.resp.PosBillUpdateBean

class TerminalModel : BaseObservable() {

    @get:Bindable
    var posBillUpdateBean: PosBillUpdateBean? = null
        set(posBillUpdateBean) {
            field = posBillUpdateBean
            notifyPropertyChanged(BR.posBillUpdateBean)
        }
}
