package com.fenvetix.ytk.presenter

import com.velrorio.base.customview.loadmorerecyclerview.LoadMoreRecyclerView
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/**
 * Filters load with only a refresh layout; the debit list also takes a String map and the
 * load-more list.
 */
interface IIncomeWaiting {

    /**
     * 待入账账户查询
     * @param refreshLayout 刷新布局
     */
    fun getAccountDetailFilters(refreshLayout: SmartRefreshLayout)

    /**
     * 待入账明细
     * @param params 参数
     * @param refreshLayout 刷新布局
     * @param rv 列表 
     */
    fun getAgentAccountDebitList(
        params: Map<String, String>,
        refreshLayout: SmartRefreshLayout,
        rv: LoadMoreRecyclerView
    )
}
