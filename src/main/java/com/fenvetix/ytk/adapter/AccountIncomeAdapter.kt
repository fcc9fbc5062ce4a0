/*
 * Wraps AccountIncomeBean.ContentBean rows in a CommonAdapter, putting the rows, the row layout id
 * and the binder into the inherited fields.
 */
package com.fenvetix.ytk.adapter

import ui.adapter.CommonAdapter
import app.callback.ViewBinder
import com.fenvetix.ytk.resp.AccountIncomeBean

class AccountIncomeAdapter(datas: List<AccountIncomeBean.ContentBean>, mLayoutId: Int, bindViewListener: ViewBinder<AccountIncomeBean.ContentBean>) : CommonAdapter<AccountIncomeBean.ContentBean>() {
    init {
        this.mDatas = datas
        this.mLayoutId = mLayoutId
        this.mBindViewListener = bindViewListener
    }
}
