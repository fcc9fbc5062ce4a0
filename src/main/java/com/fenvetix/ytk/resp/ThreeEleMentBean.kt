/*
 * Holds a status and a message, both strings that are empty by default.
 */
package com.fenvetix.ytk.resp

class ThreeEleMentBean {

    var status: String = ""
    var message: String = ""
}
