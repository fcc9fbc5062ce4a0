package com.fenvetix.ytk.presenter

import com.velrorio.base.customview.loadmorerecyclerview.LoadMoreRecyclerView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import java.util.TreeMap

/**
 * Both calls take TreeMap<String, Any>; only the monthly call, one row per month per its doc,
 * takes the load-more list.
 */
interface ITerminalSubProxy {

    /**
     * 获取订货明细总览
     * @param params 参数
     * @param refreshLayout 刷新布局
     */
    fun getPosTotalSubTotal(params: TreeMap<String, Any>, refreshLayout: SmartRefreshLayout)

    /**
     * 获取每月的pos订货详情，依据月份为主键唯一，分页返回结果集，每月统计出用户提交订货表单的数量
     * @param params 参数
     * @param refreshLayout 刷新布局
     * @param rv 列表
     */
    fun getPosTotalSubTotalMonth(
        params: TreeMap<String, Any>,
        refreshLayout: SmartRefreshLayout,
        rv: LoadMoreRecyclerView
    )

}
