/*
 * Dismisses the loading dialog when the refresh callback fires, ignoring whether the refresh
 * succeeded.
 */
package com.velrorio.base.basic

import app.callback.RefreshListener
import com.velrorio.base.dialog.LoadingDialog

class DismissLoadingOnRefresh(val dialog: LoadingDialog) : RefreshListener {
    override fun onRefreshBack(refreshed: Boolean) {
        dialog.dismiss()
    }
}
