package com.fenvetix.ytk.presenter

import com.velrorio.base.dialog.LoadingDialog

interface ITerminaltransferbackArea {
    fun posCallbackInterval(
        param: MutableMap<String, String>,
        loadingDialog: LoadingDialog
    )

    fun postPosCallbackInterval(
        param: MutableMap<String, String>,
        loadingDialog: LoadingDialog
    )

    /**
     * Takes no progress widget, so the caller handles any loading state itself.
     */
    fun getPosCallbackAll(param: MutableMap<String, String>)

}
