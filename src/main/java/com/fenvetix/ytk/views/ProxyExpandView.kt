package com.fenvetix.ytk.views

import com.google.gson.JsonObject
import com.fenvetix.ytk.resp.CostBean
import com.fenvetix.ytk.resp.ShareBean

interface ProxyExpandView {
    /**
     * Mutable list; both it and its entries may be null.
     */
    fun onCostSucc(list: ArrayList<CostBean?>?)
    fun onCostFinish()
    fun onPartnerShareQRCodeSucc(bean: ShareBean?)
    fun onPartnerShareQRCodeFinish()
    fun onSetCostSucc(jsonObject: JsonObject?)
}
