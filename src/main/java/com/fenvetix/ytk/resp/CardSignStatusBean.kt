/*
 * A signing link and its status, both strings defaulting to empty.
 */
package com.fenvetix.ytk.resp

class CardSignStatusBean {
    var signUrl: String = ""
    var signStatus: String = ""
}
