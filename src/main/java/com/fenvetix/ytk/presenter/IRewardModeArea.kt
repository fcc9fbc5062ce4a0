package com.fenvetix.ytk.presenter

import com.google.gson.JsonObject
import com.velrorio.base.dialog.LoadingDialog

/**
 * rewardRangeSubmit sends a JsonObject, and rewardTotal takes no arguments. changeCount and
 * rewardTotal match IRewardModeSelector's signatures.
 */
interface IRewardModeArea {

    /**
     * 剩余奖励模式变更数量查询
     * @param loadingDialog 加载框
     */
    fun changeCount(loadingDialog: LoadingDialog)

    /**
     * 可复制的奖励区域范围
     * @param bizType 业务类型
     * @param sn POS序列号
     * @param loadingDialog 加载框
     */
    fun rewardRange(bizType: String, sn: String, loadingDialog: LoadingDialog)

    /**
     * 选择展示区域
     *  @param param 参数
     *  @param loadingDialog 加载框
     */
    fun rewardRangeSubmit(param: JsonObject, loadingDialog: LoadingDialog)

    /**
     * 业务类型统计
     */
    fun rewardTotal()
}
