/*
 * Shows PosQueryBean.ContentBean results through CommonAdapter. The init block stores the list,
 * the layout id and the binder in the base class's fields.
 */
package com.fenvetix.ytk.adapter

import app.callback.ViewBinder
import com.fenvetix.ytk.resp.PosQueryBean
import ui.adapter.CommonAdapter

class TerminalQueryAdapter(datas: List<PosQueryBean.ContentBean>,
                           mLayoutId: Int,
                           bindViewListener: ViewBinder<PosQueryBean.ContentBean>) : CommonAdapter<PosQueryBean.ContentBean>(){
    init {
        mDatas = datas
        this.mLayoutId = mLayoutId
        mBindViewListener = bindViewListener
    }
}
