/*
 * Carries a message and a count, both strings that default to empty.
 */
package com.fenvetix.ytk.resp

class PosTransferBean {

    var message: String = ""
    var count: String = ""
}
