package com.fenvetix.ytk.presenter

import com.velrorio.base.customview.loadmorerecyclerview.LoadMoreRecyclerView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import java.util.TreeMap

/**
 * The total takes no parameters; the sub list takes TreeMap<String, Any> with the load-more list.
 */
interface ITerminalStatistics {

    /**
     * 获取所有月总量
     * @param refreshLayout 刷新布局
     */
    fun getPosTotalTotal(refreshLayout: SmartRefreshLayout)

    /**
     * 获取订货明细，为所有月按月统计数量分页展现
     * @param params 参数
     * @param refreshLayout 刷新布局
     * @param rv 列表
     */
    fun getPosTotalSubList(
        params: TreeMap<String, Any>,
        refreshLayout: SmartRefreshLayout,
        rv: LoadMoreRecyclerView
    )
}
