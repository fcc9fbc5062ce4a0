/*
 * Observable holder for two beans, personal detail and user info; each setter fires only its own
 * BR id, so views bound to one property do not refresh when the other changes.
 */
package com.fenvetix.ytk.viewmodel

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.fenvetix.ytk.BR
import com.fenvetix.ytk.resp.PersonalDetailBean
import com.velrorio.base.model.UserInfoBean

class PersonalModel : BaseObservable() {

    @get:Bindable
    var personalDetailBean: PersonalDetailBean? = null
        set(personalDetailBean) {
            field = personalDetailBean
            notifyPropertyChanged(BR.personalDetailBean)
        }

    @get:Bindable
    var userInfo: UserInfoBean? = null
        set(userInfo) {
            field = userInfo
            notifyPropertyChanged(BR.userInfo)
        }
}
