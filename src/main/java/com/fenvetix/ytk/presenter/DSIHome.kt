package com.fenvetix.ytk.presenter

import com.velrorio.base.customview.loadmorerecyclerview.LoadMoreRecyclerView
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/**
 * Each request takes the page's SmartRefreshLayout, and the banner request also takes its
 * LoadMoreRecyclerView. getNoticeInfoUnRead has the same signature in IHome and IPersonal.
 */
interface DSIHome {

    /**
     * 获取未读消息的数量
     * @param refreshLayout 刷新布局
     */
    fun getNoticeInfoUnRead(refreshLayout: SmartRefreshLayout?)

    /**
     * 获取应用菜单
     * @param refreshLayout 刷新布局
     */
    fun dsAppMenu(refreshLayout: SmartRefreshLayout)

    /**
     * 台账概览
     * @param map 参数
     * @param refreshLayout 刷新布局
     */
    fun standingBookTotal(map: Map<String, String>, refreshLayout: SmartRefreshLayout)

    /**
     * 轮播图获取
     * @param refreshLayout 刷新布局
     * @param rv 列表
     */
    fun advertisingInfoList(
        refreshLayout: SmartRefreshLayout,
        rv: LoadMoreRecyclerView
    )

}
