package com.fenvetix.ytk.presenter

import com.velrorio.base.customview.loadmorerecyclerview.LoadMoreRecyclerView
import com.velrorio.base.dialog.LoadingDialog
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import java.util.TreeMap

/**
 * getActivities and getDictionary take a Boolean flag for the loading display and still take a
 * refresh layout; getEsimDictionary names the same flag showLoading. putPosActivityChoice and
 * putPosActivityInterval share one signature, so calling one in place of the other still compiles.
 */
interface ITerminalFeeSetting {

    /**
     * 活动设置
     * @param params 参数
     * @param flag 是否展示loading
     * @param refreshLayout 刷新布局
     */
    fun getActivities(params: TreeMap<String, String>, flag: Boolean, refreshLayout: SmartRefreshLayout)

    /**
     * 查询pos活动对应分润
     * @param params 参数
     * @param refreshLayout 刷新布局
     * @param rv 列表
     */
    fun getPosActivityFee(
        params: TreeMap<String, String>,
        refreshLayout: SmartRefreshLayout,
        rv: LoadMoreRecyclerView
    )

    /**
     * 删除活动
     * @param params 参数
     * @param loadingDialog 加载框
     */
    fun putPosActivityChoice(params: Map<String, String>, loadingDialog: LoadingDialog)

    /**
     * 设置pos活动
     * @param params 参数
     * @param loadingDialog 加载框
     */
    fun putPosActivityInterval(params: Map<String, String>, loadingDialog: LoadingDialog)

    /**
     * 查询结算周设置
     * @param code 字典类型
     * @param params 参数
     * @param flag 是否展示loading
     * @param refreshLayout 刷新布局
     */
    fun getDictionary(dict: String, map: TreeMap<String, Any>?, show: Boolean, smartRefreshLayout: SmartRefreshLayout)

    /**
     * 查看esim开关
     * @param showLoading 是否展示loading
     * @param refreshLayout 刷新布局
     */
    fun getEsimDictionary(
        showLoading: Boolean,
        refreshLayout: SmartRefreshLayout
    )
}
