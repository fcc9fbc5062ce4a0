/*
 * Lists PosTotalSubListBean.ContentBean entries with CommonAdapter. Nothing is overridden, so the
 * list, the layout id and the ViewBinder that the constructor stores in inherited fields are its
 * only configuration.
 */
package com.fenvetix.ytk.adapter

import app.callback.ViewBinder
import com.fenvetix.ytk.resp.PosTotalSubListBean
import ui.adapter.CommonAdapter

class TerminalStatisticsAdapter(datas: List<PosTotalSubListBean.ContentBean>,
                                mLayoutId: Int,
                                bindViewListener: ViewBinder<PosTotalSubListBean.ContentBean>
) : CommonAdapter<PosTotalSubListBean.ContentBean>() {

    init {
        mDatas = datas
        this.mLayoutId = mLayoutId
        mBindViewListener = bindViewListener
    }
}
