/*
 * Wraps a KVBean list in CommonAdapter and stores the list, the row layout id and the binder in
 * the inherited fields at construction.
 */
package com.fenvetix.ytk.adapter

import app.callback.ViewBinder
import com.fenvetix.ytk.resp.KVBean
import ui.adapter.CommonAdapter

class QueryKVAdapter(datas: List<KVBean>,
                     mLayoutId: Int,
                     bindViewListener: ViewBinder<KVBean>
) : CommonAdapter<KVBean>() {

    init {
        mDatas = datas
        this.mLayoutId = mLayoutId
        mBindViewListener = bindViewListener
    }
}
