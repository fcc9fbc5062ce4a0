/*
 * Wraps AdvertisBean rows in a CommonAdapter, assigning the rows, the row layout id and the binder
 * to its inherited fields.
 */
package com.fenvetix.ytk.adapter

import ui.adapter.CommonAdapter
import app.callback.ViewBinder
import com.fenvetix.ytk.resp.AdvertisBean

class DSHomeAddsAdapter(datas: List<AdvertisBean>, mLayoutId: Int, bindViewListener: ViewBinder<AdvertisBean>) : CommonAdapter<AdvertisBean>() {
    init {
        this.mDatas = datas
        this.mLayoutId = mLayoutId
        this.mBindViewListener = bindViewListener
    }
}
