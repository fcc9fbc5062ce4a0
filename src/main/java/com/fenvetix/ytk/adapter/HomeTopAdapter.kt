/*
 * Configures CommonAdapter for FunctionBean items with a layout id and binder, and clears
 * needEmpty before assigning the data.
 */
package com.fenvetix.ytk.adapter

import com.fenvetix.ytk.resp.FunctionBean
import app.callback.ViewBinder
import ui.adapter.CommonAdapter

class HomeTopAdapter(
    datas: List<FunctionBean>,
    mLayoutId: Int,
    bindViewListener: ViewBinder<FunctionBean>
) : CommonAdapter<FunctionBean>() {
    init {
        needEmpty = false
        mDatas = datas
        this.mLayoutId = mLayoutId
        this.mBindViewListener = bindViewListener
    }
}
