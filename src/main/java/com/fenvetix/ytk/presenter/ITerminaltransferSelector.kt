/*
 * Declares the calls a presenter for this screen must provide. Most take one or more UI widgets
 * tied to the request (a SmartRefreshLayout, a LoadingDialog or a LoadMoreRecyclerView) along with
 * their parameters.
 */
package com.fenvetix.ytk.presenter

import com.velrorio.base.customview.loadmorerecyclerview.LoadMoreRecyclerView
import com.velrorio.base.dialog.LoadingDialog
import com.scwang.smart.refresh.layout.SmartRefreshLayout

import java.util.TreeMap

interface ITerminaltransferSelector {
    fun getPosDictionaryActivity(smartRefreshLayout: SmartRefreshLayout)

    fun getPosDictionaryActivity(loadingDialog: LoadingDialog)

    fun productPos(treeMap: Map<String, String>, smartRefreshLayout: SmartRefreshLayout, recyclerView: LoadMoreRecyclerView)

    /**
     * The getDictionary overloads share the code and TreeMap parameters and differ only in the
     * widget type passed.
     */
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

    fun getPosTransferChoice(treeMap: Map<String, String>, loadingDialog: LoadingDialog)

    fun getPosData()

}
