/*
 * A CommonAdapter for FeePosBean.ContentBean items. Init stores the given list, the item layout id
 * and the binder in the base class fields, and the class adds nothing else.
 */
package com.fenvetix.ytk.adapter

import app.callback.ViewBinder
import com.fenvetix.ytk.resp.FeePosBean
import ui.adapter.CommonAdapter

class TerminalFeeSelectorAdapter(datas: List<FeePosBean.ContentBean>,
                                 mLayoutId: Int,
                                 bindViewListener: ViewBinder<FeePosBean.ContentBean>
) : CommonAdapter<FeePosBean.ContentBean>() {

    init {
        mDatas = datas
        this.mLayoutId = mLayoutId
        mBindViewListener = bindViewListener
    }

}
