/*
 * Total and not-yet-withdrawn amounts shown on the DS home tab.
 */
package com.fenvetix.ytk.resp

class StandingBookTotalBean {
    var totalAmount: String = ""
    var unWithdrawAmount: String = ""
}
