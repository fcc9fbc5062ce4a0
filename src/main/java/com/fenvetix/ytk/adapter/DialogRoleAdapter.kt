/*
 * Wraps ExpandRoleBean.Options rows in a CommonAdapter by storing the rows, the row layout id and
 * the binder in inherited fields.
 */
package com.fenvetix.ytk.adapter

import ui.adapter.CommonAdapter
import app.callback.ViewBinder
import com.fenvetix.ytk.resp.ExpandRoleBean

class DialogRoleAdapter(datas: List<ExpandRoleBean.Options>, mLayoutId: Int, bindViewListener: ViewBinder<ExpandRoleBean.Options>) : CommonAdapter<ExpandRoleBean.Options>() {
    init {
        this.mDatas = datas
        this.mLayoutId = mLayoutId
        this.mBindViewListener = bindViewListener
    }
}
