/*
 * A page of terminal statistics per sub-agent; each row holds the terminal total and deposit
 * counts in paired dq and plain forms, as strings.
 */
package com.fenvetix.ytk.resp

class PosTotalSubListBean {
    var content: List<ContentBean> = listOf()
    var totalElements: Int = 0

    class ContentBean {
        var agentNo: String = ""
        var agentName: String = ""
        var totalTerminal: String = ""
        var dqDepositTotal: String = ""
        var depositTotal: String = ""
        var dqDepositNone: String = ""
        var deposit: String = ""
        var depositNone: String = ""
        var dqDeposit: String = ""
    }
}
