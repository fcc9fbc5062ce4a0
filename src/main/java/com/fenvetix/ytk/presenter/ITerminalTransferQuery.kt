package com.fenvetix.ytk.presenter

import com.velrorio.base.customview.loadmorerecyclerview.LoadMoreRecyclerView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import java.util.TreeMap

/**
 * getDictionary takes no code string here, unlike other interfaces; the log uses a String map with
 * the load-more list.
 */
interface ITerminalTransferQuery {

    /**
     * 查询pos划拨业务类型平台字典接口
     * @param params 参数
     * @param refreshLayout 刷新布局
     */
    fun getDictionary(params: TreeMap<String, Any>, refreshLayout: SmartRefreshLayout)

    /**
     * 查询代理pos机划拨记录
     * @param params 参数
     * @param refreshLayout 刷新布局
     * @param rv 列表
     */
    fun getTransferLog(params: Map<String, String?>, smartRefreshLayout: SmartRefreshLayout, loadMoreRecyclerView: LoadMoreRecyclerView)
}
