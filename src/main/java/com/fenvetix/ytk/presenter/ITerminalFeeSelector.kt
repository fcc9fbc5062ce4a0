package com.fenvetix.ytk.presenter

import com.velrorio.base.customview.loadmorerecyclerview.LoadMoreRecyclerView
import com.velrorio.base.dialog.LoadingDialog
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import java.util.TreeMap

/**
 * getDictionary, getActivityDictionary and getPosDictionaryActivity are each overloaded. One
 * version takes a LoadingDialog and the other a SmartRefreshLayout, so the type of the last
 * argument selects the overload at compile time. getPosFeeRateChoose uses a String map, while the
 * dictionary calls use TreeMap<String, Any>.
 */
interface ITerminalFeeSelector {

    /**
     * 查询结算周设置
     * @param code 字典类型
     * @param params 参数
     * @param loadingDialog 加载框
     */
    fun getDictionary(dict: String, params: TreeMap<String, Any>, dialog: LoadingDialog?)

    /**
     * 查询活动设置
     * @param code 字典类型
     * @param params 参数
     * @param loadingDialog 加载框
     */
    fun getActivityDictionary(dict: String, params: TreeMap<String, Any>, dialog: LoadingDialog?)

    /**
     * 查询活动支持的档次
     * @param loadingDialog 加载框
     */
    fun getPosDictionaryActivity(loadingDialog: LoadingDialog)

    /**
     * 查询每个档次下可用的活动起止日期
     * @param params 参数
     * @param loadingDialog 加载框
     */
    fun getPosFeeRateChoose(params: Map<String, String?>, dialog: LoadingDialog)

    /**
     * pos机详情
     * @param params 参数
     * @param refreshLayout 刷新布局
     * @param rv 列表
     */
    fun dbproductPos(params: Map<String, String?>, smartRefreshLayout: SmartRefreshLayout, loadMoreRecyclerView: LoadMoreRecyclerView)

    /**
     * 查询结算周设置
     * @param code 字典类型
     * @param params 参数
     * @param refreshLayout 刷新布局
     */
    fun getDictionary(code: String, params: TreeMap<String, Any>, refreshLayout: SmartRefreshLayout)

    /**
     * 查询活动支持的档次
     * @param refreshLayout 刷新布局
     */
    fun getPosDictionaryActivity(refreshLayout: SmartRefreshLayout)

    /**
     * 查询活动设置
     * @param code 字典类型
     * @param params 参数
     * @param refreshLayout 刷新布局
     */
    fun getActivityDictionary(code: String, params: TreeMap<String, Any>, refreshLayout: SmartRefreshLayout)
}
