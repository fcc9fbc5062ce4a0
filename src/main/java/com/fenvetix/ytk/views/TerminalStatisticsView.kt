/*
 * Two statistics requests, a total and a sub-list, each with a success callback carrying its bean
 * and a finish callback.
 */
package com.fenvetix.ytk.views

import com.fenvetix.ytk.resp.PosTotalSubListBean
import com.fenvetix.ytk.resp.PosTotalTotalBean

interface TerminalStatisticsView {
    fun onPosTotalTotalSucc(bean: PosTotalTotalBean)
    fun onPosTotalTotalFinish()
    fun onPosTotalSubListSucc(bean: PosTotalSubListBean)
    fun onPosTotalSubListFinish()
}
