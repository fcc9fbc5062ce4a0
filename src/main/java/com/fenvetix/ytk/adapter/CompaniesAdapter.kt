/*
 * Wraps CompanyBean rows in a CommonAdapter by storing the rows, the row layout id and the binder
 * in inherited fields.
 */
package com.fenvetix.ytk.adapter

import ui.adapter.CommonAdapter
import app.callback.ViewBinder
import com.fenvetix.ytk.resp.CompanyBean

class CompaniesAdapter(datas: List<CompanyBean>, mLayoutId: Int, bindViewListener: ViewBinder<CompanyBean>) : CommonAdapter<CompanyBean>() {
    init {
        this.mDatas = datas
        this.mLayoutId = mLayoutId
        this.mBindViewListener = bindViewListener
    }
}
