/*
 * A company's id, names and creation time, plus an edit flag defaulting to false.
 */
package com.fenvetix.ytk.resp

class CompanyBean {
    var id: String = ""
    var companyName: String = ""
    var shortCompanyName: String = ""
    var createTime: String = ""
    var edit: Boolean = false
}
