/*
 * Declares a contract that mixes dictionary lookups, a paged list fetch and two choice
 * submissions, each receiving the widgets tied to its request.
 */
package com.fenvetix.ytk.presenter

import com.velrorio.base.customview.loadmorerecyclerview.LoadMoreRecyclerView
import com.velrorio.base.dialog.LoadingDialog
import com.scwang.smart.refresh.layout.SmartRefreshLayout

import java.util.TreeMap

interface ITerminaltransferbackSelector {
    fun getPosDictionaryActivity(smartRefreshLayout: SmartRefreshLayout)

    fun getPosDictionaryActivity(loadingDialog: LoadingDialog)

    /**
     * Takes both the refresh layout and the load-more list, the same pairing the list presenters
     * in this document use to report progress and error state.
     */
    fun getPosCallbackAll(
        param: Map<String, String>,
        smartRefreshLayout: SmartRefreshLayout,   //刷新
        loadMoreRecyclerView: LoadMoreRecyclerView //布局 办机具回拨
    )

    fun getDictionary(
        code: String,
        params: TreeMap<String, Any>,
        loadingDialog: LoadingDialog
    )

    fun getDictionary(
        code: String,
        params: TreeMap<String, Any>,
        smartRefreshLayout: SmartRefreshLayout
    )

    /**
     * posCallbackChoice and postPosCallbackChoice share one signature, a string map plus a
     * LoadingDialog, so callers pick by name.
     */
    fun posCallbackChoice(params: Map<String, String>, dialog: LoadingDialog)

    fun postPosCallbackChoice(params: Map<String, String>, dialog: LoadingDialog)

}
