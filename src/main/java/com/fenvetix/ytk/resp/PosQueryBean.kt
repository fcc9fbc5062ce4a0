/*
 * A page of terminal query rows with model, status, activity flag, external customer number and
 * whether the anti-unbind button shows.
 */
package com.fenvetix.ytk.resp

class PosQueryBean {
    var content: List<ContentBean> = listOf()
    var totalElements: Int = 0

    class ContentBean {
        var posSn: String = ""
        var posName: String = ""
        var posModel: String = ""
        var status: String = ""
        var activityFlag: String = ""
        var externalCustomerNo: String = ""
        var isAntiUnboundButton: Boolean = false
    }
}
