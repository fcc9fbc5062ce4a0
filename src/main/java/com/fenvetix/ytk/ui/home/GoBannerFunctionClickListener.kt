/*
 * Forwards a ThirdAuthDialog click to HomeFragment.authBannerThird with the callback's banner
 * item.
 */
package com.fenvetix.ytk.ui.home

import app.callback.ClickListener

class GoBannerFunctionClickListener(private val callback: GoBannerFunctionCallback) : ClickListener {
    override fun onClick() {
        callback.fragment.authBannerThird(callback.functionBean)
    }
}
