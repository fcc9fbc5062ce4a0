/*
 * Configures CommonAdapter for CustomerBean.ContentBean rows by setting its data list, row layout
 * id and ViewBinder at construction.
 */
package com.fenvetix.ytk.adapter

import com.fenvetix.ytk.resp.CustomerBean
import app.callback.ViewBinder
import ui.adapter.CommonAdapter

class MerchantAdapter(
    datas: List<CustomerBean.ContentBean>,
    mLayoutId: Int,
    bindViewListener: ViewBinder<CustomerBean.ContentBean>
) : CommonAdapter<CustomerBean.ContentBean>() {
    init {
        mDatas = datas
        this.mLayoutId = mLayoutId
        this.mBindViewListener = bindViewListener
    }
}
