package com.fenvetix.ytk.presenter

import com.velrorio.base.customview.loadmorerecyclerview.LoadMoreRecyclerView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import java.util.TreeMap

/**
 * Insert takes a TreeMap, so its keys are iterated in sorted order. Insert and delete take no
 * dialog or layout.
 */
interface ICompany {

    /**
     * 企业列表
     * @param refreshLayout 刷新布局
     * @param rv 列表
     */
    fun customerCompanyList(refreshLayout: SmartRefreshLayout, rv: LoadMoreRecyclerView)

    /**
     * 企业添加
     * @param params 参数
     */
    fun customerCompanyInsert(params: TreeMap<String, String>)

    /**
     * 企业删除
     * @param id
     */
    fun customerCompanyDel(id: String)
}
