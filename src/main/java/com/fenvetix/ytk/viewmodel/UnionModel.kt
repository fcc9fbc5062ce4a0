/*
 * Observable holder for a union detail bean; every assignment, including null, fires
 * BR.unionDetailBean so bound views refresh.
 */
package com.fenvetix.ytk.viewmodel

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.fenvetix.ytk.BR
import com.fenvetix.ytk.resp.UnionDetailBean

class UnionModel : BaseObservable() {

    @get:Bindable
    var unionDetailBean: UnionDetailBean? = null
        set(unionDetailBean) {
            field = unionDetailBean
            notifyPropertyChanged(BR.unionDetailBean)
        }
}
