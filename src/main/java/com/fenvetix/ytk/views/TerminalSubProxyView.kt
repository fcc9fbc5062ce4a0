/*
 * Callback contract a screen implements to receive a total result and a monthly result, each
 * paired with its own separate finish callback.
 */
package com.fenvetix.ytk.views

import com.fenvetix.ytk.resp.PosTotalSubTotalMonthBean
import com.fenvetix.ytk.resp.PosTotalTotalBean

/**
 * @Classname TerminalSubProxyView
 */
interface TerminalSubProxyView {
    fun onPosTotalSubTotalSucc(bean: PosTotalTotalBean)

    fun onPosTotalSubTotalFinish()

    fun onPosTotalSubTotalMonthSucc(bean: PosTotalSubTotalMonthBean)
    fun onPosTotalSubTotalMonthFinish()
}
