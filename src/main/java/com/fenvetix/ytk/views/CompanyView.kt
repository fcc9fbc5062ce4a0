/*
 * Company lookups deliver a list of CompanyBean or a non-null failure message. Insert and delete
 * results arrive as raw JsonObject.
 */
package com.fenvetix.ytk.views

import com.google.gson.JsonObject
import com.fenvetix.ytk.resp.CompanyBean

interface CompanyView {
    fun onCustomerCompanySucc(list: List<CompanyBean>)
    fun onCustomerCompanyFailed(msg: String)
    fun onCustomerCompanyInsertSucc(jsonObject: JsonObject)
    fun onCustomerCompanyDelSucc(jsonObject: JsonObject)
}
