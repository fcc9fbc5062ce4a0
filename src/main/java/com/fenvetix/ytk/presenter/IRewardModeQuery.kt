package com.fenvetix.ytk.presenter

import com.velrorio.base.customview.loadmorerecyclerview.LoadMoreRecyclerView
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/**
 * getDictionary takes only a code string here, unlike the TreeMap overloads in the terminal
 * interfaces.
 */
interface IRewardModeQuery {

    /**
     * 查询字典
     * @param code 字典类型
     * @param refreshLayout 刷新布局
     */
    fun getDictionary(code: String, refreshLayout: SmartRefreshLayout)

    /**
     * 奖励范围查询
     * @param params 参数
     * @param refreshLayout 刷新布局
     * @param rv 列表
     */
    fun rewardChangeLog(
        params: Map<String, String>,
        refreshLayout: SmartRefreshLayout,
        rv: LoadMoreRecyclerView
    )
}
