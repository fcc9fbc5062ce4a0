/*
 * A RefreshListener whose callback does nothing, passed wherever one is required.
 */
package com.fenvetix.ytk.ui.home

import app.callback.RefreshListener

internal class RefreshBackListener : RefreshListener {
    override fun onRefreshBack(isRefresh: Boolean) {}
}
