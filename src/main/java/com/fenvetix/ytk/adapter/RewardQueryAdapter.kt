/*
 * Displays RewardTranferLogBean records with CommonAdapter. Rows are bound by the supplied
 * ViewBinder into the layout id that init sets.
 */
package com.fenvetix.ytk.adapter

import app.callback.ViewBinder
import com.fenvetix.ytk.resp.RewardTranferLogBean
import ui.adapter.CommonAdapter

class RewardQueryAdapter(datas: List<RewardTranferLogBean>,
                         mLayoutId: Int,
                         bindViewListener: ViewBinder<RewardTranferLogBean>
) : CommonAdapter<RewardTranferLogBean>() {
    init {
        mDatas = datas
        this.mLayoutId = mLayoutId
        mBindViewListener = bindViewListener
    }

}
