/*
 * Configures CommonAdapter for TradingDayBean rows, passing in the data list, row layout id and
 * the ViewBinder that fills rows.
 */
package com.fenvetix.ytk.adapter

import com.fenvetix.ytk.resp.TradingDayBean
import app.callback.ViewBinder
import ui.adapter.CommonAdapter

class MerchantTransDayAdapter(
    datas: List<TradingDayBean>,
    mLayoutId: Int,
    bindViewListener: ViewBinder<TradingDayBean>
) : CommonAdapter<TradingDayBean>() {
    init {
        mDatas = datas
        this.mLayoutId = mLayoutId
        this.mBindViewListener = bindViewListener
    }
}
