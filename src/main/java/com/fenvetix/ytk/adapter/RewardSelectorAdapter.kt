/*
 * Gives RewardPosBean.ContentBean items to CommonAdapter without overrides. The init block hands
 * over the list, the layout id and the ViewBinder through inherited fields.
 */
package com.fenvetix.ytk.adapter

import app.callback.ViewBinder
import com.fenvetix.ytk.resp.RewardPosBean
import ui.adapter.CommonAdapter

class RewardSelectorAdapter(datas: List<RewardPosBean.ContentBean>,
                            mLayoutId: Int,
                            bindViewListener: ViewBinder<RewardPosBean.ContentBean>
) : CommonAdapter<RewardPosBean.ContentBean>() {

    init {
        mDatas = datas
        this.mLayoutId = mLayoutId
        mBindViewListener = bindViewListener
    }
}
