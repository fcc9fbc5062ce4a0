/*
 * Lists CSBean entries via CommonAdapter with the given layout and binder. It also declares
 * OnCheckListener, a one-method callback that receives a CSBean.
 */
package com.fenvetix.ytk.adapter

import app.callback.ViewBinder
import com.fenvetix.ytk.resp.CSBean
import ui.adapter.CommonAdapter

class QueryCSAdapter(datas: List<CSBean>,
                     mLayoutId: Int,
                     bindViewListener: ViewBinder<CSBean>
) : CommonAdapter<CSBean>() {

    init {
        mDatas = datas
        this.mLayoutId = mLayoutId
        mBindViewListener = bindViewListener
    }

    interface OnCheckListener {
        fun onCheck(cSBean: CSBean)
    }

}
