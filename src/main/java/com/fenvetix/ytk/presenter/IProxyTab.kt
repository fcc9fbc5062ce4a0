package com.fenvetix.ytk.presenter

import com.scwang.smart.refresh.layout.SmartRefreshLayout

/**
 * Both reads are driven only by a refresh layout.
 */
interface IProxyTab {

    /**
     * 是否拥有卡奖励权限
     * @param refreshLayout 刷新布局
     */
    fun isExtensionCard(refreshLayout: SmartRefreshLayout)

    /**
     * 作伙伴查询基本信息
     * @param refreshLayout 刷新布局
     */
    fun getPartnerBaseInfo(refreshLayout: SmartRefreshLayout)
}
