package com.fenvetix.ytk.presenter

import com.google.gson.JsonObject
import com.velrorio.base.customview.loadmorerecyclerview.LoadMoreRecyclerView
import com.velrorio.base.dialog.LoadingDialog
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/**
 * The rate query sends a String map and takes the load-more list, while allianceModify sends a
 * Gson JsonObject under a LoadingDialog.
 */
interface IAllianceCost {

    /**
     * 联盟分润-分润查询
     * @param params 参数
     * @param refreshLayout 刷新布局
     * @param rv 列表
     */
    fun allianceRate(
        params: Map<String, String>,
        refreshLayout: SmartRefreshLayout,
        rv: LoadMoreRecyclerView
    )

    /**
     * 联盟分润-调整
     * @param json 参数
     * @param loadingDialog 加载框
     */
    fun allianceModify(json: JsonObject, loadingDialog: LoadingDialog)

}
