/*
 * Lists DictionaryBean entries through CommonAdapter. Unlike the sibling adapters, its init also
 * sets the inherited needEmpty flag to false before it stores the layout and binder.
 */
package com.fenvetix.ytk.adapter

import app.callback.ViewBinder
import com.fenvetix.ytk.resp.DictionaryBean
import ui.adapter.CommonAdapter

class QueryDictionaryAdapter(datas: List<DictionaryBean>,
                             mLayoutId: Int,
                             bindViewListener: ViewBinder<DictionaryBean>
) : CommonAdapter<DictionaryBean>() {

    init {
        mDatas = datas
        needEmpty = false
        this.mLayoutId = mLayoutId
        mBindViewListener = bindViewListener
    }
}
