/*
 * Holds the message text of an operator SMS reply.
 */
package com.fenvetix.ytk.resp

class OperatorSmsBean {
    var message: String = ""
}
