/*
 * A menu entry with description, icon, page address, visibility and ext flags.
 */
package com.fenvetix.ytk.resp

class MenuBean {
    var menuName: String = ""
    var menuDesc: String = ""
    var h5Url: String = ""
    var iconUrl: String = ""
    var isShow: Boolean = false
    var extJson: ExtJson? = null
}
