/*
 * Shows AllianceBean.ContentBean rows through CommonAdapter. Its only logic is the init block,
 * which stores the list, the layout id and the binder in the base class fields.
 */
package com.fenvetix.ytk.adapter

import app.callback.ViewBinder
import com.fenvetix.ytk.resp.AllianceBean
import ui.adapter.CommonAdapter

class UnionManageAdapter(datas: List<AllianceBean.ContentBean>,
                         mLayoutId: Int,
                         bindViewListener: ViewBinder<AllianceBean.ContentBean>
) : CommonAdapter<AllianceBean.ContentBean>() {

    init {
        mDatas = datas
        this.mLayoutId = mLayoutId
        mBindViewListener = bindViewListener
    }
}
