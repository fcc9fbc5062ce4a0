/*
 * Observable nullable count; setting it, even to null or an unchanged value, notifies views bound
 * to BR.totalElements.
 */
package com.fenvetix.ytk.viewmodel

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.fenvetix.ytk.BR

class MerchantModel : BaseObservable() {

    @get:Bindable
    var totalElements: Int? = null
        set(totalElements) {
            field = totalElements
            notifyPropertyChanged(BR.totalElements)
        }
}
