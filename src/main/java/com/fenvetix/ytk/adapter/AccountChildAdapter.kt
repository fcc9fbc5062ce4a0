/*
 * Wraps a list of AccountChildBean rows in a CommonAdapter by storing the rows, the row layout id
 * and the view binder in its inherited fields.
 */
package com.fenvetix.ytk.adapter

import ui.adapter.CommonAdapter
import app.callback.ViewBinder
import com.fenvetix.ytk.resp.AccountChildBean

class AccountChildAdapter(datas: List<AccountChildBean>, mLayoutId: Int, bindViewListener: ViewBinder<AccountChildBean>) : CommonAdapter<AccountChildBean>() {
    init {
        this.mDatas = datas
        this.mLayoutId = mLayoutId
        this.mBindViewListener = bindViewListener
    }
}
