package com.fenvetix.ytk.resp

/**
 * Counts are strings defaulting to empty, so convert them before any arithmetic.
 */
class StatSummaryBean {
    /**
     * total : （包含线下绑定）销售数量 ，
     * active : 在销商家，
     * bind : 线下绑定商家，
     */

    var total: String = ""
    var active: String = ""
    var bind: String = ""
    var stock: String = ""
}
