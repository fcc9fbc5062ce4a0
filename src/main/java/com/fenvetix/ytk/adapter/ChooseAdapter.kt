/*
 * Wraps PartnerBean rows in a CommonAdapter. It first sets the inherited needEmpty flag to false,
 * then stores the rows, layout id and binder.
 */
package com.fenvetix.ytk.adapter

import ui.adapter.CommonAdapter
import app.callback.ViewBinder
import com.fenvetix.ytk.resp.PartnerBean

class ChooseAdapter(datas: List<PartnerBean>, mLayoutId: Int, bindViewListener: ViewBinder<PartnerBean>) : CommonAdapter<PartnerBean>() {
    init {
        needEmpty = false
        this.mDatas = datas
        this.mLayoutId = mLayoutId
        this.mBindViewListener = bindViewListener
    }
}
