package com.fenvetix.ytk.presenter

import com.velrorio.base.customview.loadmorerecyclerview.LoadMoreRecyclerView
import com.velrorio.base.dialog.LoadingDialog
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import java.util.TreeMap

/**
 * getAgentCostSub is the only call whose map has Long values; the others use String.
 * setAgentCostSub2 and getAgentCostSub2 pass merchantNo and posType outside the map. posCount here
 * takes merchantNo and a refresh layout, unlike IProxyCostOut.posCount, which takes three strings.
 */
interface IProxyCost {

    /**
     * 查询下级成本
     * @param map 参数
     * @param refreshLayout 刷新布局
     * @param rv 列表
     */
    fun getAgentCostSub(
        map: Map<String, Long>,
        refreshLayout: SmartRefreshLayout,
        rv: LoadMoreRecyclerView
    )

    /**
     * 查询下级基础成本比例
     * @param params 参数
     * @param refreshLayout 刷新布局
     */
    fun getAgentBaseSub(params: TreeMap<String, String>,refreshLayout: SmartRefreshLayout)

    /**
     * 逐步（二级）修改下级成本
     * @param map 参数
     * @param loadingDialog 加载框
     */
    fun setAgentCostSub2(merchantNo: String, posType: String, map: Map<String, String>, loadingDialog: LoadingDialog)

    /**
     * 批量修改下级成本
     * @param params 参数
     * @param loadingDialog 加载框
     */
    fun setAgentCostSub(params: Map<String, String>, loadingDialog: LoadingDialog)

    /**
     * 逐步设置下级成本 可设置行，列信息
     * @param merchantNo 机构号
     * @param posType pos机类型
     * @param refreshLayout 刷新布局
     * @param rv 列表
     */
    fun getAgentCostSub2(
        merchantNo: String,
        posType: String,
        refreshLayout: SmartRefreshLayout,
        rv: LoadMoreRecyclerView
    )
    /**
     * 获取机构mpos规则
     * @param merchantNo 机构号
     * @param posType pos机类型
     * @param posMode 机器型号
     * @param refreshLayout 刷新布局
     */
    fun posCount(
        merchantNo: String,
        posType: String,
        posMode: String,
        refreshLayout: SmartRefreshLayout
    )

}
