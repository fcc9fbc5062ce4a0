/*
 * Callback contract with success and finish callbacks for two results: an AccountBean with its
 * business code string, and a raw JsonObject.
 */
package com.fenvetix.ytk.views

import com.google.gson.JsonObject
import com.fenvetix.ytk.resp.AccountBean

interface AccountView {
    fun onAgentAccountSucc(accountBean: AccountBean, businessCode: String)
    fun onAgentAccountFinish()
    fun onProtocolCheckSucc(jsonObject: JsonObject)
    fun onprotocolCheckFinish()
}
