/*
 * Wraps BankBranchInfoBean rows in a CommonAdapter by storing the rows, the row layout id and the
 * binder in its inherited fields.
 */
package com.fenvetix.ytk.adapter

import ui.adapter.CommonAdapter
import app.callback.ViewBinder
import com.fenvetix.ytk.resp.BankBranchInfoBean

class BankBranchAdapter(datas: List<BankBranchInfoBean>, mLayoutId: Int, bindViewListener: ViewBinder<BankBranchInfoBean>) : CommonAdapter<BankBranchInfoBean>() {
    init {
        this.mDatas = datas
        this.mLayoutId = mLayoutId
        this.mBindViewListener = bindViewListener
    }
}
