package com.fenvetix.ytk.presenter

import com.velrorio.base.customview.loadmorerecyclerview.LoadMoreRecyclerView
import com.velrorio.base.dialog.LoadingDialog
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import java.util.TreeMap

/**
 * getCost takes its params as a single String, not a map. setCost passes productType outside its
 * TreeMap.
 */
interface IProxyExpand {

    /**
     * 查询伙伴分享的二维码
     * @param refreshLayout 刷新布局
     */
    fun getPartnerShareQRCode(refreshLayout: SmartRefreshLayout)

    /**
     * 获取成本费率
     * @param params 参数
     * @param refreshLayout 刷新布局
     * @param rv 列表
     */
    fun getCost(params: String, refreshLayout: SmartRefreshLayout, rv: LoadMoreRecyclerView)

    /**
     * 设置成本费率
     * @param params 参数
     * @param loadingDialog 加载框
     */
    fun setCost(productType: String, params: TreeMap<String, String>,  loadingDialog: LoadingDialog)
}
