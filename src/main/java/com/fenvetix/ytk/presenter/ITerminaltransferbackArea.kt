/*
 * Declares three calls that take string parameter maps. Two also take a LoadingDialog, and
 * getPosCallbackAll takes none.
 */
package com.fenvetix.ytk.presenter

import com.velrorio.base.dialog.LoadingDialog

interface ITerminaltransferbackArea {
    fun posCallbackInterval(params: Map<String, String>, loadingDialog: LoadingDialog)

    fun postPosCallbackInterval(params: Map<String, String>, loadingDialog: LoadingDialog)

    fun getPosCallbackAll(params: Map<String, String>)

}
