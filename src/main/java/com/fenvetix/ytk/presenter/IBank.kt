/*
 * Declares one bank card lookup that receives the caller's refresh layout.
 */
package com.fenvetix.ytk.presenter

import com.scwang.smart.refresh.layout.SmartRefreshLayout

interface IBank {

    /**
     * 获取银行卡收款账户
     * @param refreshLayout 刷新布局
     */
    fun getBankCardInfo(refreshLayout: SmartRefreshLayout)
}
