/*
 * Presents PosActivityFeeBean items via CommonAdapter. Construction only assigns the list, the
 * layout and the ViewBinder to the inherited mDatas, mLayoutId and mBindViewListener.
 */
package com.fenvetix.ytk.adapter

import app.callback.ViewBinder
import com.fenvetix.ytk.resp.PosActivityFeeBean
import ui.adapter.CommonAdapter

class TerminalFeeSettingAdapter(datas: List<PosActivityFeeBean>,
                                mLayoutId: Int,
                                bindViewListener: ViewBinder<PosActivityFeeBean>
) : CommonAdapter<PosActivityFeeBean>() {

    init {
        mDatas = datas
        this.mLayoutId = mLayoutId
        mBindViewListener = bindViewListener
    }

}
