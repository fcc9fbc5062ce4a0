/*
 * A page of agents with number, full name, phone number and role.
 */
package com.fenvetix.ytk.resp

class TransferUserActivityBean {
    var content: List<ContentBean> = listOf()
    var totalElements: Int = 0

    class ContentBean {
        var agentNo: String = ""
        var fullName: String = ""
        var phoneNo: String = ""
        var agentRole: String = ""
    }
}
