/*
 * Callback contract for an alliance management screen. The status and alliance type lists carry an
 * isReset flag, and each of the three requests has a failure callback with a non-null message.
 */
package com.fenvetix.ytk.views

import com.fenvetix.ytk.resp.AllianceBean
import com.fenvetix.ytk.resp.CSBean

/**
 * @Classname UnionManageView
 */
interface UnionManageView {
    fun onStatusSucc(statusList:List<CSBean>, isReset:Boolean)
    fun onStatusFailed(msg:String)
    fun onAllianceTypeSucc(allianceTypeList:List<CSBean>,isReset:Boolean)
    fun onAllianceTypeFailed(msg:String)
    fun onAllianceSucc(bean:AllianceBean)
    fun onAllianceFailed(msg:String)
}
