/*
 * A page of terminal transfer records: batch status and message, agent name and transfer time.
 */
package com.fenvetix.ytk.resp

class TransferLogBean {
    var content: List<ContentBean> = listOf()
    var totalElements: Int = 0

    class ContentBean {
        var posSn: String = ""
        var batchStatus: String = ""
        var batchMsg: String = ""
        var agentName: String = ""
        var transfTime: String = ""
    }
}
