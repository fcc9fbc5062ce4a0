/*
 * Wraps NoticeInfoMyBean.ContentBean rows in a CommonAdapter, assigning the rows, the row layout
 * id and the binder to inherited fields.
 */
package com.fenvetix.ytk.adapter

import ui.adapter.CommonAdapter
import app.callback.ViewBinder
import com.fenvetix.ytk.resp.NoticeInfoMyBean

class CardCommissionAdapter(datas: List<NoticeInfoMyBean.ContentBean>, mLayoutId: Int, bindViewListener: ViewBinder<NoticeInfoMyBean.ContentBean>) : CommonAdapter<NoticeInfoMyBean.ContentBean>() {
    init {
        this.mDatas = datas
        this.mLayoutId = mLayoutId
        this.mBindViewListener = bindViewListener
    }
}
