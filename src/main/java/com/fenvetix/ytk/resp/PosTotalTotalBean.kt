/*
 * Groups an agent's number and name with deposit and terminal figures, all strings that default to
 * empty, with no computation.
 */
package com.fenvetix.ytk.resp

class PosTotalTotalBean {

    var agentNo: String = ""
    var agentName: String = ""
    var depositNone: String = ""
    var dqDeposit: String = ""
    var dqDepositNone: String = ""
    var dqDepositTotal: String = ""
    var deposit: String = ""
    var depositTotal: String = ""
    var totalTerminal: String = ""
}
