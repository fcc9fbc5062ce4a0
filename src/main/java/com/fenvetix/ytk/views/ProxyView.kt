package com.fenvetix.ytk.views

import com.google.gson.JsonObject
import com.fenvetix.ytk.resp.InvoiceBean
import com.velrorio.base.model.UserInfoBean

interface ProxyView {
    /**
     * functionCode and needHideRight are non-null; only the bean may be null.
     */
    fun onInvoiceSucc(bean: InvoiceBean?, functionCode: String, needHideRight: Boolean)
    fun onInvoiceFailed(msg: String?)
    fun onInvoiceListSucc(list: ArrayList<JsonObject>?)
    fun onUserInfoSucc(bean: UserInfoBean?, showWelcome: Boolean)
    fun onUserInfoFailed(msg: String?)
    fun onUnionSucc(jsonObject: JsonObject?)
    fun onUnionFailed(msg: String?)
}
