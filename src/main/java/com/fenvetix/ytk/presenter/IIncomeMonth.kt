package com.fenvetix.ytk.presenter

import com.velrorio.base.customview.loadmorerecyclerview.LoadMoreRecyclerView
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/**
 * getAgentAccountFilters matches IIncome's signature; the month list takes a String map and the
 * load-more list.
 */
interface IIncomeMonth {

    /**
     * 首页账户列表查询
     * @param refreshLayout 刷新布局
     */
    fun getAgentAccountFilters(refreshLayout: SmartRefreshLayout)

    /**
     * 筛选首页
     * @param params 参数
     * @param refreshLayout 刷新布局
     * @param rv 列表 
     */
    fun getAgentAccountMonthList(
        params: Map<String, String>,
        refreshLayout: SmartRefreshLayout,
        rv: LoadMoreRecyclerView
    )
}
