package com.fenvetix.ytk.resp

/**
 * One month of merchant transactions; isLoading is the client-side flag while its days load.
 */
class MonthCommissionBean {
    var countDate: String = ""
    var amountStr: String = ""
    var isLoading: Boolean = false
}
