/*
 * Observable holder for one bank card bean; every assignment, even of null or the same value,
 * fires BR.bankCardInfoBean so bound views re-read it.
 */
package com.fenvetix.ytk.viewmodel

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.fenvetix.ytk.BR
import com.fenvetix.ytk.resp.BankCardInfoBean

class BankModel : BaseObservable() {

    @get:Bindable
    var bankCardInfoBean: BankCardInfoBean? = null
        set(bankCardInfoBean) {
            field = bankCardInfoBean
            notifyPropertyChanged(BR.bankCardInfoBean)
        }
}
