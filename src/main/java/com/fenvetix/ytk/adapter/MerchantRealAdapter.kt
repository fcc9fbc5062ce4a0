/*
 * Configures CommonAdapter for CustomerRealBean.RecordsBean rows by setting its data list, row
 * layout id and ViewBinder when constructed.
 */
package com.fenvetix.ytk.adapter

import com.fenvetix.ytk.resp.CustomerRealBean
import app.callback.ViewBinder
import ui.adapter.CommonAdapter

class MerchantRealAdapter (
    datas: List<CustomerRealBean.RecordsBean>,
    mLayoutId: Int,
    bindViewListener: ViewBinder<CustomerRealBean.RecordsBean>
) : CommonAdapter<CustomerRealBean.RecordsBean>() {
    init {
        mDatas = datas
        this.mLayoutId = mLayoutId
        this.mBindViewListener = bindViewListener

    }
}
