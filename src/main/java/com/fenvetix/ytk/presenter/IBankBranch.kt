package com.fenvetix.ytk.presenter

import com.velrorio.base.customview.loadmorerecyclerview.LoadMoreRecyclerView
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/**
 * Branch search takes a String map plus both the refresh layout and the load-more list.
 */
interface IBankBranch {

    /**
     * 搜索支行
     * @param params 参数
     * @param refreshLayout 刷新布局
     * @param rv 列表
     */
    fun getBranchBank(
        params: Map<String, String>,
        refreshLayout: SmartRefreshLayout,
        rv: LoadMoreRecyclerView
    )
}
