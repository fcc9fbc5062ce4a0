/*
 * Dictionary and activity callbacks carry a show flag with their CSBean lists. The eSIM variant
 * groups the lists in a map keyed by string.
 */
package com.fenvetix.ytk.views

import com.google.gson.JsonObject
import com.fenvetix.ytk.resp.CSBean
import com.fenvetix.ytk.resp.PosActivityFeeBean

interface TerminalFeeSettingView {
    fun onDictionarySucc(dict: String, show: Boolean, list: List<CSBean>)
    fun onDictionaryFailed(msg: String?)
    fun onEsimDictionarySucc(show: Boolean, map: Map<String, List<CSBean>>)
    fun onActivitiesSucc(types: List<CSBean>, show: Boolean)
    fun onPosActivityIntervalSucc(jsonObject: JsonObject)
    fun onPosActivityFeeSucc(list: List<PosActivityFeeBean>)
    /**
     * Interval and choice results stay as raw JsonObject, while activity fees arrive as a parsed
     * list.
     */
    fun onPosActivityChoiceSucc(jsonObject: JsonObject)
}
