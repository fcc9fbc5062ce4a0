/*
 * One page of alliance rows with totalElements as the overall count; agencyNo is a Long, and the
 * customer count is a string.
 */
package com.fenvetix.ytk.resp

class AllianceBean {
    var content: List<ContentBean> = listOf()
    var totalElements: Int = 0

    class ContentBean {
        var agencyNo: Long = 0
        var agencyName: String = ""
        var agencyType: String = ""
        var phoneNo: String = ""
        var createTime: String = ""
        var customerCount: String = ""
    }
}
