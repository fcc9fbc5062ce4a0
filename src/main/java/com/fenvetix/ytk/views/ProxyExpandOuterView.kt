/*
 * Template, card commission, expand role and QR share requests each have success, failure and
 * finish callbacks, and card profit has success and finish. The put-cost and function-show results
 * declare only success.
 */
package com.fenvetix.ytk.views

import com.google.gson.JsonObject
import com.fenvetix.ytk.resp.CostBean
import com.fenvetix.ytk.resp.ExpandRoleBean
import com.fenvetix.ytk.resp.ShareBean
import com.fenvetix.ytk.resp.TemplateInfo

interface ProxyExpandOuterView {
    /**
     * Failure callbacks in this contract take no arguments, so no error text reaches the
     * implementer.
     */
    fun onTemplateFailed()
    fun onTemplateFinish()
    fun onTemplateSucc(list : List<TemplateInfo>)
    fun onCardCommissionFailed()
    fun onCardCommissionSucc(costBeans : ArrayList<CostBean>)
    fun onCardCommissionFinish()
    fun onExpandRoleFailed()
    fun onExpandRoleSucc(bean: ExpandRoleBean?)
    fun onExpandRoleFinish()
    /**
     * Put-cost success has no payload at all.
     */
    fun onPutCardCostSucc()
    fun onCardProfitSucc(jsonObject : JsonObject)
    fun onCardProfitFinish()
    fun onPartnerShareQRCodeSucc(shareBean : ShareBean)
    fun onPartnerShareQRCodeFailed()
    fun onPartnerShareQRCodeFinish()
    /**
     * Passes only a Boolean flag and no bean.
     */
    fun onFunctionShowSucc(flag: Boolean)
}
