/*
 * Runs when no real-name check is required. If a sign status bean was captured, it shows a
 * cancelable SignDialog(true) whose button ShowSignRealNameClick handles. A null bean shows
 * nothing.
 */
package com.fenvetix.ytk.ui.home

import com.fenvetix.ytk.dialog.SignDialog
import com.fenvetix.ytk.resp.SignStatusBean
import com.fenvetix.ytk.util.listener.RealNameCheckCallback

/**
 * Desc :是否显示实名签约 检测是否实名接口回调
 *
 */
 class ShowSignRealNameCallback (
    fragment: HomeFragment,
    bean: SignStatusBean?
) : RealNameCheckCallback {

    val signStatusBean: SignStatusBean?
    val homeFragment: HomeFragment
    init {
        signStatusBean = bean
        homeFragment = fragment
    }

    override fun onNotNeedRealNameCallback() {
        if (signStatusBean == null) return
        SignDialog(true).setCallBack(ShowSignRealNameClick(this))
            .cancelAble(true)
            .show(homeFragment.fragmentManager!!, "signDialog")
    }
}
