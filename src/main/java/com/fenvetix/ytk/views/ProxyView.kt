/*
 * Invoice success carries a business code and an isSingle flag, and user info success carries an
 * isSwitchAccount flag. Other results report a JsonObject list, a JsonObject or a non-null failure
 * message.
 */
package com.fenvetix.ytk.views

import com.google.gson.JsonObject
import com.fenvetix.ytk.resp.InvoiceBean
import com.velrorio.base.model.UserInfoBean

interface ProxyView {
    fun onInvoiceSucc(model: InvoiceBean, businessCode: String, isSingle : Boolean)
    fun onInvoiceFailed(msg: String)
    fun onInvoiceListSucc(model: ArrayList<JsonObject>)
    fun onUserInfoSucc(it: UserInfoBean, isSwitchAccount : Boolean)
    fun onUserInfoFailed(msg: String)
    fun onUnionSucc(jsonObject: JsonObject)
    fun onUnionFailed(msg: String)
}
