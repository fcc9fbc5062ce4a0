/*
 * Dictionary, activity and status lookups and the main POS query each have a failure callback with
 * a message. Unbind declares only an argument-less success.
 */
package com.fenvetix.ytk.views

import com.fenvetix.ytk.resp.CSBean
import com.fenvetix.ytk.resp.PosQueryBean
import com.velrorio.base.dialog.LoadingDialog

interface TerminalQueryView {
    /**
     * Dictionary success and finish both take a nullable LoadingDialog, so closing the dialog must
     * tolerate null.
     */
    fun onDictionarySucc(dict: String, dictionaryBeans: MutableList<CSBean>, dialog: LoadingDialog?)

    fun onDictionaryFailed(msg: String)
    fun onDictionaryFinish(loadingDialog: LoadingDialog?)
    fun onPosDictionaryActivitySucc(dictionaryBeans: List<CSBean>)
    fun onPosDictionaryActivityFailed(msg: String?)
    fun onPosDictionaryStatusSucc(dictionaryBeans: List<CSBean>)
    fun onPosDictionaryStatusFailed(msg: String?)
    fun onPosQueryCXSucc(posQueryBean: PosQueryBean)
    fun onPosQueryCXFailed(msg: String)
    fun onUnbindSucc()
}
