/*
 * Whether third-party authorisation exists, with the agent's name and number.
 */
package com.fenvetix.ytk.resp

class ThirdAuthBean {
    var isAuth: Boolean = false
    var agentName: String = ""
    var agentNo: String = ""
}
