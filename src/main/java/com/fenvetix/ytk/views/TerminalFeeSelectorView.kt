/*
 * Fee rate choice and product POS results are success-only. The dictionary and activity dictionary
 * lookups each have success, nullable-failure and finish callbacks that pass mutable CSBean lists.
 */
package com.fenvetix.ytk.views

import com.fenvetix.ytk.resp.CSBean
import com.fenvetix.ytk.resp.FeePosBean
import com.fenvetix.ytk.resp.PosFeeRateChooseBean

interface TerminalFeeSelectorView {
    fun onPosFeeRateChooseSucc(posFeeRateChooseBean: PosFeeRateChooseBean)
    fun onDbproductPosSucc(dBProductPosBean: FeePosBean)
    fun onDictionarySucc(dict: String, beans: MutableList<CSBean>)
    fun onDictionaryFailed(msg: String?)
    fun onDictionaryFinish()
    fun onPosDictionaryActivitySucc(list: MutableList<CSBean>)
    fun onPosDictionaryActivityFailed(msg: String?)
    fun onPosDictionaryActivityFinish()
}
