/*
 * Callback contract for a terminal screen. The eSIM switch result arrives as a raw Gson
 * JsonObject, while the others come as a flag with a status, a menu bean or bill data, mostly
 * paired with finish callbacks.
 */
package com.fenvetix.ytk.views

import com.google.gson.JsonObject
import com.fenvetix.ytk.resp.PosBillUpdateBean
import com.fenvetix.ytk.resp.PosCrossAllianceBean

/**
 * @Classname TerminalView
 */
interface TerminalView {
    fun onEsimSwitchFinish()
    fun onEsimSwitchSucc(jsonObject: JsonObject)
    fun onFunctionShowFinish()
    fun onFunctionShowSucc(isShow:Boolean, status: Int)
    fun onShowMenuSuc(bean: PosCrossAllianceBean)
    fun onPosDataTotalAllFinish()
    fun onPosDataTotalAllSucc(bean: PosBillUpdateBean)
}
