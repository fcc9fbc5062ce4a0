/*
 * Callback contract for a selector screen. The activity dictionary has success, failure and finish
 * callbacks, and the typed dictionary has success and failure only. Three further callbacks carry
 * results as ProductPosBean or PosTransferBean.
 */
package com.fenvetix.ytk.views

import com.fenvetix.ytk.resp.CSBean
import com.fenvetix.ytk.resp.PosTransferBean
import com.fenvetix.ytk.resp.ProductPosBean

/**
 * @Classname TerminalTransferbackSelectorView
 */
interface TerminalTransferbackSelectorView {
    fun onPosDictionaryActivitySucc(list: MutableList<CSBean>)
    fun onPosDictionaryActivityFinish()
    fun onPosDictionaryActivityFailed(message: String?)
    /**
     * The type string comes back with a read-only list, unlike the mutable list given to the
     * activity callback.
     */
    fun onDictionarySucc(type:String,list: List<CSBean>)
    fun onDictionaryFailed(message: String?)
    fun onPosCallbackAllSucc(bean: ProductPosBean)
    fun onPosCallbackChoiceSucc(bean: PosTransferBean)
    fun onPostPosCallbackChoiceSucc(bean: PosTransferBean)
}
