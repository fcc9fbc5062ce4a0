package com.fenvetix.ytk.presenter

import com.velrorio.base.customview.loadmorerecyclerview.LoadMoreRecyclerView
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/**
 * getAgentAccountFilters is declared identically in IIncomeMonth; getUserAccount also takes the
 * load-more list.
 */
interface IIncome {

    /**
     * 获取账户
     * @param refreshLayout 刷新布局
     */
    fun getAgentAccountFilters(refreshLayout: SmartRefreshLayout)

    /**
     * 获取流水统计
     * @param map 参数
     * @param refreshLayout 刷新布局
     * @param rv 列表
     */
    fun getUserAccount(
        map: Map<String, String>,
        refreshLayout: SmartRefreshLayout,
        rv: LoadMoreRecyclerView
    )
}
