package com.fenvetix.ytk.presenter

import com.velrorio.base.customview.loadmorerecyclerview.LoadMoreRecyclerView
import com.velrorio.base.dialog.LoadingDialog
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/**
 * The list query takes no parameters. Submission sends a String map and shows a LoadingDialog
 * instead of using a refresh layout.
 */
interface IAllianceDefault {

    /**
     * 联盟产品六要素-列表查询（默认）
     * @param refreshLayout 刷新布局
     * @param rv 列表
     */
    fun getAgencyAllianceDefault(
        refreshLayout: SmartRefreshLayout,
        rv: LoadMoreRecyclerView
    )

    /**
     * 信息提交
     * @param params 参数
     * @param loadingDialog 加载框
     */
    fun putAgencyAllianceDefault(params: Map<String, String>, loadingDialog: LoadingDialog)
}
