/*
 * Holds three nullable response beans for data binding. Each setter stores the new value, then
 * calls notifyPropertyChanged with its own fixed id so bound views re-read only that property.
 */
package com.fenvetix.ytk.viewmodel

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.fenvetix.ytk.resp.AccountBean
import com.fenvetix.ytk.resp.BankCardInfoBean

class WithdrawModel : BaseObservable() {

    /**
     * The field is assigned before notifying, so listeners that read the getter see the new value.
     * There is no equality check, so setting the same value or null still notifies.
     */
    @get:Bindable
    var bankCardInfoBean: BankCardInfoBean? = null
        set(bankCardInfoBean) {
            field = bankCardInfoBean
            notifyPropertyChanged(4)
        }

    /*
     * （卡）收入Bean
     */
    @get:Bindable
    var mInvoiceBeanCard: AccountBean? = null
        set(mInvoiceBeanCard) {
            field = mInvoiceBeanCard
            notifyPropertyChanged(19)
        }

    @get:Bindable
    var mInvoiceBeanTPad: AccountBean? = null
        set(mInvoiceBeanTPad) {
            field = mInvoiceBeanTPad
            notifyPropertyChanged(20)
        }
}
