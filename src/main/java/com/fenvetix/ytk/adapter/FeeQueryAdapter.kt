/*
 * Wraps FeeLogBean.ContentBean rows in a CommonAdapter by assigning the rows, the row layout id
 * and the binder to inherited fields.
 */
package com.fenvetix.ytk.adapter

import ui.adapter.CommonAdapter
import app.callback.ViewBinder
import com.fenvetix.ytk.resp.FeeLogBean

class FeeQueryAdapter(datas: List<FeeLogBean.ContentBean>, mLayoutId: Int, bindViewListener: ViewBinder<FeeLogBean.ContentBean>) : CommonAdapter<FeeLogBean.ContentBean>() {
    init {
        this.mDatas = datas
        this.mLayoutId = mLayoutId
        this.mBindViewListener = bindViewListener
    }
}
