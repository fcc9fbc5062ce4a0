/*
 * Holds withdrawal quota limits and a start and end time, all as strings that are empty by
 * default.
 */
package com.fenvetix.ytk.resp

class QuotaBean {

    var withdrawQuota: String = ""
    var withdrawSingleQuota: String = ""
    var startTime: String = ""
    var endTime: String = ""
}
