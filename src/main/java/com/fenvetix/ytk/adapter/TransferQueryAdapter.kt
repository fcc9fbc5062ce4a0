/*
 * Displays TransferLogBean.ContentBean entries via CommonAdapter. It uses the layout id and the
 * ViewBinder given at construction, which init writes into the base adapter's fields.
 */
package com.fenvetix.ytk.adapter

import app.callback.ViewBinder
import com.fenvetix.ytk.resp.TransferLogBean
import ui.adapter.CommonAdapter

class TransferQueryAdapter(datas: List<TransferLogBean.ContentBean>,
                           mLayoutId: Int,
                           bindViewListener: ViewBinder<TransferLogBean.ContentBean>
) : CommonAdapter<TransferLogBean.ContentBean>() {

    init {
        mDatas = datas
        this.mLayoutId = mLayoutId
        mBindViewListener = bindViewListener
    }

}
