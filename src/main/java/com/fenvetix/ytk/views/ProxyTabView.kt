/*
 * Partner base info has success, failure and finish callbacks. The extension card result is raw
 * JSON with its own finish callback.
 */
package com.fenvetix.ytk.views

import com.google.gson.JsonObject
import com.fenvetix.ytk.resp.PartnerBaseInfoBean

interface ProxyTabView {
    fun onPartnerBaseInfoSucc(data: PartnerBaseInfoBean)
    fun onPartnerBaseInfoFailed(msg: String)
    fun onPartnerBaseInfoFinish()
    fun onExtensionCardSucc(data: JsonObject)
    fun onExtensionCardFinish()
}
