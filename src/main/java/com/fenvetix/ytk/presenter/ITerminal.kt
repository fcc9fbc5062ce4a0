package com.fenvetix.ytk.presenter

import com.scwang.smart.refresh.layout.SmartRefreshLayout
import java.util.TreeMap

/**
 * esimSwitch takes String values and functionShow takes Int values; both TreeMaps keep their keys
 * sorted.
 */
interface ITerminal {

    /**
     * 是否支持esim查看
     * @param params 参数
     */
    fun esimSwitch(params: TreeMap<String, String>)

    /**
     * 功能是否可展示
     * @param params 参数
     */
    fun functionShow(params: TreeMap<String, Int>)

    /**
     * 获取当前pos总数及各类分类数据（已划拨、未划拨、留存、下拨中）
     * @param refreshLayout 刷新布局
     */
    fun getPosDataTotalAll(refreshLayout: SmartRefreshLayout)

}
