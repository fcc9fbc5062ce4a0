/*
 * Observable holder for one personal detail bean; every assignment, including null, fires
 * BR.personalDetailBean so bound views read it again.
 */
package com.fenvetix.ytk.viewmodel

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.fenvetix.ytk.BR
import com.fenvetix.ytk.resp.PersonalDetailBean

class PersonalInfoModel : BaseObservable() {

    @get:Bindable
    var personalDetailBean: PersonalDetailBean? = null
        set(personalDetailBean) {
            field = personalDetailBean
            notifyPropertyChanged(BR.personalDetailBean)
        }
}
