/*
 * Callback contract for a selector screen fed by several separate requests: an activity dictionary
 * and a keyed dictionary, each with success, failure and finish callbacks, plus product, bill data
 * and transfer choice results.
 */
package com.fenvetix.ytk.views

import com.fenvetix.ytk.resp.CSBean
import com.fenvetix.ytk.resp.PosBillUpdateBean
import com.fenvetix.ytk.resp.PosTransferBean
import com.fenvetix.ytk.resp.ProductPosBean

/**
 * @Classname TerminalTransferSelectorView
 */
interface TerminalTransferSelectorView {
    fun onPosDictionaryActivitySucc(csBeanList: MutableList<CSBean>)
    fun onPosDictionaryActivityFinish()
    fun onPosDictionaryActivityFailed(msg: String?)
    /**
     * Unlike the activity callback, this one also hands back a String key together with the list.
     */
    fun onDictionarySucc(key: String, csBeanList: MutableList<CSBean>)
    fun onDictionaryFailed(msg: String?)
    fun onDictionaryFinish()
    fun onProductPosSucc(bean: ProductPosBean)
    fun onPosDataSucc(bean: PosBillUpdateBean)
    fun onPosTransferChoiceSucc(bean: PosTransferBean)
}
