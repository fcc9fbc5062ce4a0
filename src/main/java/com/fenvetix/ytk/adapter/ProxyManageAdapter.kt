/*
 * Shows AgentDataDetaiBean.ContentBean rows with CommonAdapter. Construction only stores the list,
 * the layout id and the ViewBinder in the inherited fields.
 */
package com.fenvetix.ytk.adapter

import app.callback.ViewBinder
import com.fenvetix.ytk.resp.AgentDataDetaiBean
import ui.adapter.CommonAdapter

class ProxyManageAdapter(datas: List<AgentDataDetaiBean.ContentBean>,
                         mLayoutId: Int,
                         bindViewListener: ViewBinder<AgentDataDetaiBean.ContentBean>
) : CommonAdapter<AgentDataDetaiBean.ContentBean>() {

    init {
        mDatas = datas
        this.mLayoutId = mLayoutId
        mBindViewListener = bindViewListener
    }
}
