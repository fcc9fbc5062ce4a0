/*
 * Success-only callbacks, each passing the raw JsonObject response for change count, range submit,
 * range query and totals.
 */
package com.fenvetix.ytk.views

import com.google.gson.JsonObject

interface RewardModeAreaView {
    fun onChangeCountSucc(jsonObject: JsonObject)
    fun onRewardRangeSubmitSucc(jsonObject: JsonObject)
    fun onRewardRangeSucc(jsonObject: JsonObject)
    fun onRewardTotalSucc(jsonObject: JsonObject)
}
