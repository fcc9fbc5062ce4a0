/*
 * Sub-agent costs, sub-agent base info and POS count each report Succ, Failed and Finish. Setting
 * costs reports success or a failure message.
 */
package com.fenvetix.ytk.views

import com.google.gson.JsonObject
import com.fenvetix.ytk.resp.AgentBaseSubBean
import com.fenvetix.ytk.resp.CostBean

interface ProxyCostView {
    fun onAgentCostSubSucc(costBeans: ArrayList<CostBean>)
    fun onAgentCostSubFailed(msg: String)
    fun onAgentCostSubFinish()
    fun onAgentBaseSubSucc(model: AgentBaseSubBean)
    fun onAgentBaseSubFailed(msg: String)
    fun onAgentBaseSubFinish()
    fun onPosCountSucc(jsonObject: JsonObject)
    fun onPosCountFailed(msg: String)
    fun onPosCountFinish()
    fun onSetAgentCostSubSucc(jsonObject: JsonObject)
    /**
     * A second, argument-less success callback for setting costs, next to the one that carries a
     * JsonObject.
     */
    fun onSetAgentCostSubSucc2()
    fun onSetAgentCostSubFailed(msg: String)
}
