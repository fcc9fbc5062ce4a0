/*
 * Holds agent rows in records; the sub-agent and customer counts arrive as strings, while agentNo
 * is a Long and allowStoreyProfit a Boolean.
 */
package com.fenvetix.ytk.resp

class AgentDataDetaiBean {
    var records: List<ContentBean> = listOf()

    class ContentBean {
        var agentNo: Long = 0
        var agentName: String = ""
        var phoneNo: String = ""
        var roleName: String = ""
        var realNameStatus: String = ""
        var allowStoreyProfit: Boolean = false
        var subAgentCount: String = ""
        var customerCount: String = ""
        var openTime: String = ""
    }
}
