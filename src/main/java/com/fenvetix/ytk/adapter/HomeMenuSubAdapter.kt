/*
 * Configures CommonAdapter with a list of HomeChildBean items, an item layout id and a ViewBinder
 * that fills each row.
 */
package com.fenvetix.ytk.adapter

import com.fenvetix.ytk.resp.HomeChildBean
import app.callback.ViewBinder
import ui.adapter.CommonAdapter

class HomeMenuSubAdapter(
    datas: List<HomeChildBean>,
    mLayoutId: Int,
    bindViewListener: ViewBinder<HomeChildBean>
) : CommonAdapter<HomeChildBean>() {
    init {
        mDatas = datas
        this.mLayoutId = mLayoutId
        this.mBindViewListener = bindViewListener

    }
}
