package com.fenvetix.ytk.resp

import com.google.gson.JsonObject

/**
 * A home menu entry; extJson carries its flags (needAuth, authType, isWithSign, businessCode),
 * childList its sub-menus.
 */
class FunctionBean {
    var menuName: String = ""
    var htmlUrl: String = ""
    var imgUrl: String = ""
    var tagUrl: String = ""
    var rightType: String = ""
    var extJson: JsonObject? = null
    var childList: ArrayList<HomeChildBean>? = null
}
