package com.fenvetix.ytk.presenter

import com.velrorio.base.dialog.LoadingDialog
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/**
 * protocolCheck has the same signature as IHome.protocolCheck; getAgentAccount also takes a type
 * string.
 */
interface IAccount {

    /**
     * 获取代理商账户列表
     * @param refreshLayout 刷新布局
     */
    fun getAgentAccount(refreshLayout: SmartRefreshLayout, type: String)

    /**
     * 协议校验
     * @param loadingDialog 加载框
     * */
    fun protocolCheck(loadingDialog: LoadingDialog)
}
