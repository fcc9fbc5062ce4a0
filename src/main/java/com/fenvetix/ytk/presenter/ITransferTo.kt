/*
 * Declares a paged sub-agent query, a dictionary lookup and two transfer submissions, each given
 * the widget for its request.
 */
package com.fenvetix.ytk.presenter

import com.velrorio.base.customview.loadmorerecyclerview.LoadMoreRecyclerView
import com.velrorio.base.dialog.LoadingDialog
import com.scwang.smart.refresh.layout.SmartRefreshLayout

import java.util.TreeMap

interface ITransferTo {
    fun getAgentInfoSubPage(
        param: Map<String, String>,
        smartRefreshLayout: SmartRefreshLayout,   //刷新
        loadMoreRecyclerView: LoadMoreRecyclerView //布局
    )

    /**
     * Unlike the getDictionary overloads in the other interfaces, this one takes no code string.
     */
    fun getDictionary(
        params: TreeMap<String, Any>,
        smartRefreshLayout: SmartRefreshLayout
    )

    /**
     * This is the only call here that takes a MutableMap, so an implementation may change the
     * caller's map.
     */
    fun posTransferInterval(
        param: MutableMap<String, String>,
        loadingDialog: LoadingDialog
    )

    fun getPostPosTransferchoice(params: Map<String, String>, dialog: LoadingDialog)
}
