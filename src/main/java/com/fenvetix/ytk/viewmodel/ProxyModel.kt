/*
 * Observable holder for a partner base info bean; every assignment, including null, fires
 * BR.partnerBaseModel so bound views refresh.
 */
package com.fenvetix.ytk.viewmodel

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.fenvetix.ytk.BR
import com.fenvetix.ytk.resp.PartnerBaseInfoBean

class ProxyModel : BaseObservable() {

    @get:Bindable
    var partnerBaseModel: PartnerBaseInfoBean? = null
        set(partnerBaseModel) {
            field = partnerBaseModel
            notifyPropertyChanged(BR.partnerBaseModel)
        }
}
