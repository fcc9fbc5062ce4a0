package com.fenvetix.ytk.resp

/**
 * Partner summary; parentName() and canParentPhoneNo() are the display forms the tab binds.
 */
class PartnerBaseInfoBean {
    var subCount: String = ""
    var customerCount: String = ""
    var selfCount: String = ""
    var parentName: String = ""
    var parentPhoneNo: String = ""

    fun parentName(): String = parentName.ifEmpty { "--" }

    /** The call hint next to the referrer; empty when there is no number to call. */
    fun canParentPhoneNo(): String = if (parentPhoneNo.isEmpty()) "" else "拨打电话"
}
