/*
 * One page of income records: the rows are in content and the overall count is in totalElements;
 * these default to an empty list and 0.
 */
package com.fenvetix.ytk.resp

class AccountIncomeBean {
    var content: List<ContentBean> = listOf()
    var totalElements: Int = 0

    class ContentBean {
        var amount: String = ""
        var bankName: String = ""
        var subType: String = ""
        var businessTime: String = ""
        var id: String = ""
    }
}
