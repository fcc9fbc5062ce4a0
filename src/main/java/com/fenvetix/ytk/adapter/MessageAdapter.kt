/*
 * Shows NoticeInfoMyBean.ContentBean items through CommonAdapter. The init block stores the list,
 * the row layout id and the ViewBinder in CommonAdapter's inherited fields.
 */
package com.fenvetix.ytk.adapter

import app.callback.ViewBinder
import com.fenvetix.ytk.resp.NoticeInfoMyBean
import ui.adapter.CommonAdapter

class MessageAdapter(datas: List<NoticeInfoMyBean.ContentBean>,
                     mLayoutId: Int,
                     bindViewListener: ViewBinder<NoticeInfoMyBean.ContentBean>
) : CommonAdapter<NoticeInfoMyBean.ContentBean>() {

    init {
        mDatas = datas
        this.mLayoutId = mLayoutId
        mBindViewListener = bindViewListener
    }

}
