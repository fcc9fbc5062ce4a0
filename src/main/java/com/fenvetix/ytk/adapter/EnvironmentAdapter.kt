/*
 * Wraps a list of nullable EnvironmentBean entries in a CommonAdapter, so both the list and the
 * binder accept null rows. It stores them with the layout id.
 */
package com.fenvetix.ytk.adapter

import ui.adapter.CommonAdapter
import app.callback.ViewBinder
import com.fenvetix.ytk.entity.EnvironmentBean

class EnvironmentAdapter(datas: List<EnvironmentBean?>, mLayoutId: Int, bindViewListener: ViewBinder<EnvironmentBean?>) : CommonAdapter<EnvironmentBean?>() {
    init {
        this.mDatas = datas
        this.mLayoutId = mLayoutId
        this.mBindViewListener = bindViewListener
    }
}
