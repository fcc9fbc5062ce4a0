package com.fenvetix.ytk.views

import com.google.gson.JsonObject
import com.fenvetix.ytk.resp.CompanyBean

interface CompanyView {
    /**
     * Unlike the other callbacks, the company list is non-null.
     */
    fun onCustomerCompanySucc(list: List<CompanyBean>)
    fun onCustomerCompanyFailed(msg: String?)
    fun onCustomerCompanyInsertSucc(jsonObject: JsonObject?)
    fun onCustomerCompanyDelSucc(jsonObject: JsonObject?)
}
