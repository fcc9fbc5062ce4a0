/*
 * Counts and totals held as strings, except transAmount, a Double starting at zero.
 */
package com.fenvetix.ytk.resp

class AgentBaseSubBean {
    var agentCount = ""
    var customerCount = ""
    var trans = ""
    var transAmount = 0.0
    var transCommission = ""
}
