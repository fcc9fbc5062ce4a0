/*
 * Lists TransferUserActivityBean.ContentBean items with CommonAdapter. Init assigns the list, the
 * row layout id and the ViewBinder to the inherited fields, and there are no other overrides.
 */
package com.fenvetix.ytk.adapter

import app.callback.ViewBinder
import com.fenvetix.ytk.resp.TransferUserActivityBean
import ui.adapter.CommonAdapter

class TransferToAdapter(datas: List<TransferUserActivityBean.ContentBean>,
                        mLayoutId: Int,
                        bindViewListener: ViewBinder<TransferUserActivityBean.ContentBean>
) : CommonAdapter<TransferUserActivityBean.ContentBean>() {

    init {
        mDatas = datas
        this.mLayoutId = mLayoutId
        mBindViewListener = bindViewListener
    }

}
