/*
 * A page of monthly terminal totals with deposit figures, one row per countMonth.
 */
package com.fenvetix.ytk.resp

class PosTotalSubTotalMonthBean {
    var content: List<ContentBean> = listOf()
    var totalElements: Int = 0

    class ContentBean {
        var countMonth: String = ""
        var total: String = ""
        var depositTotal: String = ""
        var dqDepositTotal: String = ""
    }
}
