/*
 * Binds ProductPosBean.ContentBean rows through CommonAdapter. Its init stores the list, the
 * layout id and the ViewBinder in the inherited fields, and it overrides nothing.
 */
package com.fenvetix.ytk.adapter

import app.callback.ViewBinder
import com.fenvetix.ytk.resp.ProductPosBean
import ui.adapter.CommonAdapter

class TerminalTransferAdapter (datas: List<ProductPosBean.ContentBean>,
                               mLayoutId: Int,
                               bindViewListener: ViewBinder<ProductPosBean.ContentBean>) : CommonAdapter<ProductPosBean.ContentBean>(){
    init {
        mDatas = datas
        this.mLayoutId = mLayoutId
        mBindViewListener = bindViewListener

    }
}
