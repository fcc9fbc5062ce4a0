/*
 * Change log success and finish, plus dictionary results keyed by dictId with failure and finish.
 * Here the dictionary list is read-only, unlike in FeeQueryView.
 */
package com.fenvetix.ytk.views

import com.fenvetix.ytk.resp.DictionaryBean
import com.fenvetix.ytk.resp.RewardTranferLogBean

interface RewardModeQueryView {
    fun onRewardChangeLogSucc(rewardTranferLogBeans: List<RewardTranferLogBean>)
    fun onRewardChangeLogFinish()
    fun onDictionarySucc(dictId: String, dictionaryBeans: List<DictionaryBean>)
    fun onDictionaryFailed(msg: String?)
    fun onDictionaryFinish()
}
