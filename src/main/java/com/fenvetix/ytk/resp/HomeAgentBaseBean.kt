/*
 * Agent income totals shown on the home tab, kept as strings.
 */
package com.fenvetix.ytk.resp

class HomeAgentBaseBean {
    var totalIncome: String = ""
    var frIncome: String = ""
    var returnIncome: String = ""
}
