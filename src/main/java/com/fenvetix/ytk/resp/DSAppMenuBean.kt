/*
 * A DS home menu tile: the name and icon shown, and the page opened.
 */
package com.fenvetix.ytk.resp

class DSAppMenuBean {
    var menuName: String = ""
    var iconUrl: String = ""
    var h5Url: String = ""
}
