/*
 * Wraps DSAppMenuBean rows in a CommonAdapter. It stores the rows, layout id and binder in
 * inherited fields, then sets the inherited needEmpty flag to false.
 */
package com.fenvetix.ytk.adapter

import ui.adapter.CommonAdapter
import app.callback.ViewBinder
import com.fenvetix.ytk.resp.DSAppMenuBean

class DSHomeMenuAdapter(datas: List<DSAppMenuBean>, mLayoutId: Int, bindViewListener: ViewBinder<DSAppMenuBean>) : CommonAdapter<DSAppMenuBean>() {
    init {
        this.mDatas = datas
        this.mLayoutId = mLayoutId
        this.mBindViewListener = bindViewListener
        needEmpty = false
    }
}
