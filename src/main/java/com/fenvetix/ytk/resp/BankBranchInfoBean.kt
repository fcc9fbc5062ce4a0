/*
 * A branch bank's name and number, both defaulting to empty strings.
 */
package com.fenvetix.ytk.resp

class BankBranchInfoBean {
    var branchBankName: String = ""
    var branchBankNo: String = ""
}
