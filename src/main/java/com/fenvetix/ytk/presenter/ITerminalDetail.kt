package com.fenvetix.ytk.presenter

import com.scwang.smart.refresh.layout.SmartRefreshLayout

/**
 * Takes a refresh layout but no load-more list.
 */
interface ITerminalDetail {

    /**
     * 获取当前pos分类查询列表详情数据数据，用于总览TAB页签的【订货明细】
     * @param params 参数
     * @param refreshLayout 刷新布局
     */
    fun getPosInfoDetail(params: Map<String, String>, refreshLayout: SmartRefreshLayout)
}
