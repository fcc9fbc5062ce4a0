/*
 * Holds total, unChange and change as plain strings, each empty by default.
 */
package com.fenvetix.ytk.resp

class PosFeeRateChooseBean {

    var total: String = ""
    var unChange: String = ""
    var change: String = ""
}
