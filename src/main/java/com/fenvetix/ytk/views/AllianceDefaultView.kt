/*
 * Delivers a list of AllianceDefaultBean on load and the raw JsonObject after a put. No failure
 * callbacks are declared.
 */
package com.fenvetix.ytk.views

import com.google.gson.JsonObject
import com.fenvetix.ytk.resp.AllianceDefaultBean

interface AllianceDefaultView {
    fun onAgencyAllianceDefaultSucc(allianceDefaultBeans: List<AllianceDefaultBean>)
    fun onPutAgencyAllianceDefaultSucc(jsonObject: JsonObject)
}
