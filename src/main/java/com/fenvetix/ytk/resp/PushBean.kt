/*
 * Holds a single message string, which is empty rather than null by default.
 */
package com.fenvetix.ytk.resp

class PushBean {

    var message: String = ""
}
