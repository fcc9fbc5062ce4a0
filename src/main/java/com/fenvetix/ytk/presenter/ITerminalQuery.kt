package com.fenvetix.ytk.presenter

import com.google.gson.JsonObject
import com.velrorio.base.customview.loadmorerecyclerview.LoadMoreRecyclerView
import com.velrorio.base.dialog.LoadingDialog
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import java.util.TreeMap

/**
 * unBind takes only a JsonObject, with no dialog or layout. getPosDictionaryStatus and
 * getPosDictionaryActivity share one signature, so a mix-up still compiles. getDictionary takes a
 * LoadingDialog here.
 */
interface ITerminalQuery {

    /**
     * 查询业务类型平台字典接口
     * @param code 字典类型
     * @param params 参数
     * @param loadingDialog 加载框
     */
    fun getDictionary(dict: String, params: TreeMap<String, Any>, dialog: LoadingDialog?)

    /**
     * pos机查询详情
     * @param params 参数
     * @param refreshLayout 刷新布局
     * @param rv 列表
     */
    fun getPosQueryCX(
        params: TreeMap<String, Any>,
        refreshLayout: SmartRefreshLayout,
        rv: LoadMoreRecyclerView
    )

    /**
     * pos机解绑dsapi
     * @param json POS机解绑参数
     */
    fun unBind(json: JsonObject)

    /**
     * 查询pos活动兑现增值方式与活动档次
     * @param refreshLayout 刷新布局
     */
    fun getPosDictionaryStatus(refreshLayout: SmartRefreshLayout)

    /**
     * 获取解绑冲正标记
     */
    fun getPosDictionaryActivity(refreshLayout: SmartRefreshLayout)

}
