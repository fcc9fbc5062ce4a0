/*
 * Closes the given loading dialog once a refresh reports back, whatever its outcome.
 */
package com.velrorio.base.basic

import app.callback.RefreshListener
import com.velrorio.base.dialog.LoadingDialog

class CloseLoadingOnRefresh(val dialog: LoadingDialog) : RefreshListener {
    override fun onRefreshBack(refreshed: Boolean) {
        dialog.dismiss()
    }
}
