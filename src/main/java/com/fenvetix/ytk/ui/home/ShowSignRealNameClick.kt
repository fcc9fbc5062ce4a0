/*
 * Handles the sign dialog's button by opening the bean's signUrl in a WebFragment titled "签约" with
 * "sign" true, started from the home fragment's parent. The !! holds because
 * ShowSignRealNameCallback shows no dialog for a null bean.
 */
package com.fenvetix.ytk.ui.home

import android.os.Bundle

import com.velrorio.base.basic.WebFragment

import app.callback.ClickListener

import me.yokeyword.fragmentation.SupportFragment

/**
 * Desc :是否显示实名签约 弹窗按钮点击
 *
 */
 class ShowSignRealNameClick(private val callback: ShowSignRealNameCallback):ClickListener {
    override fun onClick() {
        val bundle = Bundle()
        bundle.putString("keyWebUrl", callback.signStatusBean!!.signUrl)
        bundle.putString("key_web_title", "签约")
        bundle.putBoolean("sign", true)
        WebFragment.startForResult(callback.homeFragment.parentFragment as SupportFragment, bundle)
    }
}
