/*
 * Mostly raw JsonObject success callbacks. Only the reward POS result is parsed into a
 * RewardPosBean, and only the filter request declares a failure, with a nullable message.
 */
package com.fenvetix.ytk.views

import com.google.gson.JsonObject
import com.fenvetix.ytk.resp.RewardPosBean

interface RewardModeSelectorView {
    fun onRewardTotalSucc(response: JsonObject)
    fun onRewardPosSucc(rewardPosBeans: RewardPosBean)
    fun onChooseSubmitSucc(response: JsonObject)
    fun onChangeCountSucc(response: JsonObject)
    fun onRewardFilterSucc(response: JsonObject)
    fun onRewardFilterFailed(msg: String?)
}
