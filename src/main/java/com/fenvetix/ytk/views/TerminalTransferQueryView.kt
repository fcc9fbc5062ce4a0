/*
 * Callback contract for a screen that receives a transfer log and a dictionary list, with a
 * failure callback whose message may be null.
 */
package com.fenvetix.ytk.views

import com.fenvetix.ytk.resp.DictionaryBean
import com.fenvetix.ytk.resp.TransferLogBean

/**
 * @Classname TerminalTransferQueryView
 */
interface TerminalTransferQueryView {
    fun onTransferLogSucc(bean: TransferLogBean)
    fun onDictionarySucc(list: List<DictionaryBean>)
    fun onDictionaryFailed(errMsg: String?)
}
