/*
 * Declares two Boolean-flagged lookups and a paged query whose TreeMap keeps its keys sorted,
 * passed with a refresh layout and list.
 */
package com.fenvetix.ytk.presenter

import com.velrorio.base.customview.loadmorerecyclerview.LoadMoreRecyclerView
import com.scwang.smart.refresh.layout.SmartRefreshLayout

import java.util.TreeMap

interface IUnionManage {
    fun getStatus(get: Boolean)
    fun getAllianceType(get: Boolean)
    fun getAlliance(
        param: TreeMap<String, Any>,
        smartRefreshLayout: SmartRefreshLayout,   //刷新
        loadMoreRecyclerView: LoadMoreRecyclerView //布局 我的盟主
    )

}
