package com.fenvetix.ytk.views

import com.google.gson.JsonObject
import com.fenvetix.ytk.resp.RewardPosBean

interface RewardModeSelectorView {
    fun onRewardTotalSucc(jsonObject: JsonObject?)
    fun onRewardPosSucc(bean: RewardPosBean?)
    fun onChooseSubmitSucc(jsonObject: JsonObject?)
    fun onChangeCountSucc(jsonObject: JsonObject?)
    /**
     * Only the filter request declares a failure callback here.
     */
    fun onRewardFilterSucc(jsonObject: JsonObject?)
    fun onRewardFilterFailed(msg: String?)
}
