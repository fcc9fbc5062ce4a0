/*
 * Holds terminal counts and transfer status as strings, and only procurementInTransitTerminal may
 * be null.
 */
package com.fenvetix.ytk.resp

class PosBillUpdateBean {

    companion object {
        /**
         * A single value shared by all instances and writable from anywhere.
         */
        var UN_TRANSFER: String = ""
    }

    var msg: String = ""
    var canTransfer: String = ""

    var activeTerminal: String = ""
    var openTerminal: String = ""
    var totalTerminal: String = ""
    var unOpenTerminal: String = ""
    var date: String = ""
    var procurementInTransitTerminal: String? = ""
}
