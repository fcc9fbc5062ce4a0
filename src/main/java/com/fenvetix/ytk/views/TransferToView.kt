/*
 * Callback contract for a transfer screen. It receives interval and choice transfer results, a
 * paged agent info result and a dictionary list, whose failure message may be null.
 */
package com.fenvetix.ytk.views

import com.fenvetix.ytk.resp.DictionaryBean
import com.fenvetix.ytk.resp.PosTransferBean
import com.fenvetix.ytk.resp.TransferUserActivityBean

/**
 * @Classname TransferToView
 */
interface TransferToView {
    fun onPosTransferIntervalSucc(bean: PosTransferBean)
    fun onPostPosTransferchoiceSucc(bean: PosTransferBean)
    fun onAgentInfoSubPageSucc(bean: TransferUserActivityBean)
    fun onDictionarySucc(list: List<DictionaryBean>)
    fun onDictionaryFailed(errMsg: String?)
}
