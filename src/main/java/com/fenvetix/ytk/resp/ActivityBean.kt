/*
 * Name pair for an activity; both fields start as empty strings.
 */
package com.fenvetix.ytk.resp

class ActivityBean {
    var name = ""
    var businessName = ""
}
