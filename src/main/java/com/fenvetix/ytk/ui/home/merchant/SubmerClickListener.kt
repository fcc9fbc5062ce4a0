/*
 * Implements ClickListener with an empty onClick, so a click routed here does nothing.
 */
package com.fenvetix.ytk.ui.home.merchant

import app.callback.ClickListener

class SubmerClickListener : ClickListener {
    override fun onClick() {
    }
}
