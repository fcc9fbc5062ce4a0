package com.fenvetix.ytk.views

import com.fenvetix.ytk.resp.CSBean
import com.fenvetix.ytk.resp.FeePosBean
import com.fenvetix.ytk.resp.PosFeeRateChooseBean

interface TerminalFeeSelectorView {
    /**
     * Two requests have success only; dictionary and activity lookups add failure and finish.
     */
    fun onPosFeeRateChooseSucc(bean: PosFeeRateChooseBean?)
    fun onDbproductPosSucc(bean: FeePosBean?)
    fun onDictionarySucc(type: String?, beans: List<CSBean?>?)
    fun onDictionaryFailed(msg: String?)
    fun onDictionaryFinish()
    fun onPosDictionaryActivitySucc(beans: List<CSBean?>?)
    fun onPosDictionaryActivityFailed(msg: String?)
    fun onPosDictionaryActivityFinish()
}
