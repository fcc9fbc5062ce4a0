package com.fenvetix.ytk.presenter

import com.velrorio.base.customview.loadmorerecyclerview.LoadMoreRecyclerView
import com.velrorio.base.dialog.LoadingDialog
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import java.util.TreeMap

/**
 * Most calls take TreeMap<String, Any>, so values need not be strings and keys stay sorted.
 * getSubmer alone uses TreeMap<String, String> and takes no dialog or layout. customerList and
 * getCustomer share one signature, as do reconsiderSubmit, getDictionary and getDeleteCustomer.
 */
interface IMerchant {

    /**
     * 商户查询
     * @param params 参数
     * @param refreshLayout 刷新布局
     * @param rv 列表
     */
    fun customerList(
        params: TreeMap<String, Any>,
        refreshLayout: SmartRefreshLayout,
        rv: LoadMoreRecyclerView
    )

    /**
     * 商户复审
     * @param params 参数
     * @param loadingDialog 加载框
     */
    fun reconsiderSubmit(paramMap: TreeMap<String, Any>, loadingDialog: LoadingDialog?)

    /**
     * 二级字典
     * @param params 参数
     * @param loadingDialog 加载框
     */
    fun getDictionary(paramMap: TreeMap<String, Any>, loadingDialog: LoadingDialog?)

    /**
     * 商户删除接口
     * @param params
     * @param loadingDialog
     */
    fun getDeleteCustomer(paramMap: TreeMap<String, Any>, loadingDialog: LoadingDialog?)

    /**
     * 机构商户列表查询
     * @param params 参数
     * @param refreshLayout 刷新布局
     * @param rv 列表
     */
    fun getCustomer(
        params: TreeMap<String, Any>,
        refreshLayout: SmartRefreshLayout,
        rv: LoadMoreRecyclerView
    )

    /**
     * 商户创客进度查询
     * @param loadingDialog 加载框
     */
    fun getCustomerStatus(loadingDialog: LoadingDialog?)

    /**
     * 小微商家进件记录
     */
    fun getSubmer(params: TreeMap<String, String>)

}
