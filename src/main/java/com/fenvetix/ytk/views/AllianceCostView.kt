/*
 * Callback contract with two success results: a list of CostAllianceBean, and the raw JsonObject
 * returned after a modify.
 */
package com.fenvetix.ytk.views

import com.google.gson.JsonObject
import com.fenvetix.ytk.resp.CostAllianceBean

interface AllianceCostView {
    fun onAllianceRateSucc(costBeans: List<CostAllianceBean>)
    fun onAllianceModifySucc(jsonObject: JsonObject)
}
