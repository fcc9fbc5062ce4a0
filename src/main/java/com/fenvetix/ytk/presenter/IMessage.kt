package com.fenvetix.ytk.presenter

import com.velrorio.base.customview.loadmorerecyclerview.LoadMoreRecyclerView
import com.velrorio.base.dialog.LoadingDialog
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/**
 * noticeInfoDelete takes the id as an Int, separately from the String map; the list query also
 * takes the load-more list.
 */
interface IMessage {

    /**
     * 我的消息列表
     * @param map 参数
     * @param refreshLayout 刷新布局
     * @param rv 列表
     */
    fun getNoticeInfoMy(map: Map<String, String>, refreshLayout: SmartRefreshLayout, rv: LoadMoreRecyclerView)

    /**
     * 消息删除
     * @param id
     * @param map 参数
     * @param loadingDialog 加载框
     */
    fun noticeInfoDelete(id: Int, map: Map<String, String>, loadingDialog: LoadingDialog)

}
