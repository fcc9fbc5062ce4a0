package com.fenvetix.ytk.views

import com.fenvetix.ytk.resp.CSBean
import com.fenvetix.ytk.resp.PosQueryBean
import com.velrorio.base.dialog.LoadingDialog

interface TerminalQueryView {
    fun onDictionarySucc(
        type: String?,
        lists: List<CSBean?>?,
        loadingDialog: LoadingDialog?
    )

    fun onDictionaryFailed(msg: String?)
    /**
     * Finish receives the loading dialog too; it may be null.
     */
    fun onDictionaryFinish(loadingDialog: LoadingDialog?)
    fun onPosDictionaryActivitySucc(beans: List<CSBean?>?)
    fun onPosDictionaryActivityFailed(msg: String?)
    fun onPosDictionaryStatusSucc(beans: List<CSBean?>?)
    fun onPosDictionaryStatusFailed(msg: String?)
    fun onPosQueryCXSucc(bean: PosQueryBean?)
    fun onPosQueryCXFailed(msg: String?)
    /**
     * Unbind success carries no payload.
     */
    fun onUnbindSucc()
}
