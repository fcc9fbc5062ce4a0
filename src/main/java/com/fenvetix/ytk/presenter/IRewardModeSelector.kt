package com.fenvetix.ytk.presenter

import com.google.gson.JsonObject
import com.velrorio.base.customview.loadmorerecyclerview.LoadMoreRecyclerView
import com.velrorio.base.dialog.LoadingDialog
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/**
 * chooseSubmit sends a JsonObject; rewardPos takes a String map with the load-more list.
 * rewardTotal and changeCount share their signatures with IRewardModeArea.
 */
interface IRewardModeSelector {

    /**
     * 所有业务类型统计
     */
    fun rewardTotal()

    /**
     * POS
     * @param params 参数
     * @param refreshLayout 刷新布局
     * @param rv 列表
     */
    fun rewardPos(params: Map<String, String>, refreshLayout: SmartRefreshLayout, rv: LoadMoreRecyclerView)

    /**
     * 筛选条件接口查询
     * @param refreshLayout 刷新布局
     */
    fun rewardFilter(refreshLayout: SmartRefreshLayout)

    /**
     * 提交
     * @param json json参数
     * @param loadingDialog 加载框
     */
    fun chooseSubmit(json: JsonObject, loadingDialog: LoadingDialog)

    /**
     * 剩余奖励模式变更数量查询
     * @param loadingDialog 加载框
     */
    fun changeCount(loadingDialog: LoadingDialog)
}
