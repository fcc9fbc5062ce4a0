/*
 * Forwards a ThirdAuthDialog click to HomeFragment.authThird with the callback's function entry.
 */
package com.fenvetix.ytk.ui.home

import app.callback.ClickListener

class GoFunctionClickListener(private val  callback: GoFunctionCallback) :ClickListener {
    override fun onClick() {
        callback.fragment.authThird(callback.functionBean)
    }

}
