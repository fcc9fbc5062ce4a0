package com.fenvetix.ytk.resp

/**
 * The ext/extJson object of a home activity or a menu entry.
 */
class ExtJson {
    var needAuth: Boolean = false
    var authType: String = ""
    var needProtocol: Boolean = false
    var protocolType: String = ""
    var animationUrl: String = ""
    var closeMode: String = ""
    var type: String = ""
    var userName: String = ""
    var path: String = ""
    var isNativeBarShow: Boolean? = null
}
