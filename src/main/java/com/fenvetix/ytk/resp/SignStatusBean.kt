/*
 * Sign state and signing page address; HomeFragment treats "SUCCESS" as signed.
 */
package com.fenvetix.ytk.resp

class SignStatusBean {
    var signUrl: String = ""
    var signStatus: String = ""
}
