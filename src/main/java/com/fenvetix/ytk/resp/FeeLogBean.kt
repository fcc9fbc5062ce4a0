/*
 * A page of fee log rows per terminal and agent, with totalElements as the overall count the
 * server reports.
 */
package com.fenvetix.ytk.resp

class FeeLogBean {
    var content: List<ContentBean> = listOf()
    var totalElements: Int = 0

    class ContentBean {
        var posSn: String = ""
        var status: String = ""
        var remark: String = ""
        var reason: String = ""
        var createTimeTrans: String = ""
        var typeTrans: String = ""
        var agentNo: String = ""
        var agentName: String = ""
    }
}
