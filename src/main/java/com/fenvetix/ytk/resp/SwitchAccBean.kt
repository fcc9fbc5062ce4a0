/*
 * Holds the credentials for a switched account: access and refresh tokens, an expiry defaulting to
 * 0, a username and a user number.
 */
package com.fenvetix.ytk.resp

class SwitchAccBean {

    var access_token: String = ""
    var expires_in: Long = 0
    var refresh_token: String = ""
    var username: String = ""
    var userNo: String = ""
}
