/*
 * Hides the loading dialog on any refresh callback; the refreshed flag is not read.
 */
package com.velrorio.base.basic

import app.callback.RefreshListener
import com.velrorio.base.dialog.LoadingDialog

class HideLoadingOnRefresh(val dialog: LoadingDialog) : RefreshListener {
    override fun onRefreshBack(refreshed: Boolean) {
        dialog.dismiss()
    }
}
