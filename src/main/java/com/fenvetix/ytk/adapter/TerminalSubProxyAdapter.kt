/*
 * A CommonAdapter over PosTotalSubTotalMonthBean.ContentBean items. It is configured only through
 * init, which stores the list, the item layout id and the binding callback in the base class
 * fields.
 */
package com.fenvetix.ytk.adapter

import app.callback.ViewBinder
import com.fenvetix.ytk.resp.PosTotalSubTotalMonthBean
import ui.adapter.CommonAdapter

class TerminalSubProxyAdapter(datas: List<PosTotalSubTotalMonthBean.ContentBean>,
                              mLayoutId: Int,
                              bindViewListener: ViewBinder<PosTotalSubTotalMonthBean.ContentBean>
) : CommonAdapter<PosTotalSubTotalMonthBean.ContentBean>() {


    init {
        mDatas = datas
        this.mLayoutId = mLayoutId
        mBindViewListener = bindViewListener
    }
}
