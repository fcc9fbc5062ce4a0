package com.fenvetix.ytk.presenter

import com.fenvetix.ytk.resp.MonthCommissionBean
import com.velrorio.base.customview.loadmorerecyclerview.LoadMoreRecyclerView
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/**
 * The day query takes the MonthCommissionBean item together with a String map, and no layout or
 * dialog.
 */
interface IMerchantTransDetail {

    /**
     * 月交易详情
     * @param map 参数
     * @param refreshLayout 刷新布局
     * @param rv 列表
     */
    fun getMonthDetailData(map: Map<String, String>, refreshLayout: SmartRefreshLayout, rv: LoadMoreRecyclerView)

    /**
     * 每日每笔订单明细
     * @param item 月item
     * @param map 参数
     */
    fun getMonthDdtailDataDay(item: MonthCommissionBean, map: Map<String, String>)
}
