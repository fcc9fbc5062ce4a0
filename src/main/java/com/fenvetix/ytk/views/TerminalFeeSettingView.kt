package com.fenvetix.ytk.views

import com.google.gson.JsonObject
import com.fenvetix.ytk.resp.CSBean
import com.fenvetix.ytk.resp.PosActivityFeeBean

interface TerminalFeeSettingView {
    /**
     * needShowTpad arrives with the dictionary result.
     */
    fun onDictionarySucc(types: String?, needShowTpad: Boolean, lists: List<CSBean?>?)
    fun onDictionaryFailed(msg: String?)
    /**
     * Map keys are nullable and each value list may be null.
     */
    fun onEsimDictionarySucc(needShowTpad: Boolean, map: Map<String?, List<CSBean>?>?)
    fun onActivitiesSucc(beans: List<CSBean?>?, needShowTpad: Boolean)
    fun onPosActivityIntervalSucc(jsonObject: JsonObject?)
    fun onPosActivityFeeSucc(beans: List<PosActivityFeeBean?>?)
    fun onPosActivityChoiceSucc(jsonObject: JsonObject?)
}
