/*
 * Costs arrive as an ArrayList of CostBean and the share QR code as a ShareBean, each with a
 * finish call. Setting costs returns raw JSON.
 */
package com.fenvetix.ytk.views

import com.google.gson.JsonObject
import com.fenvetix.ytk.resp.CostBean
import com.fenvetix.ytk.resp.ShareBean

interface ProxyExpandView {
    fun onCostSucc(costBeans: ArrayList<CostBean>)
    fun onCostFinish()
    fun onPartnerShareQRCodeSucc(shareBean: ShareBean)
    fun onPartnerShareQRCodeFinish()
    fun onSetCostSucc(jsonObject: JsonObject)
}
