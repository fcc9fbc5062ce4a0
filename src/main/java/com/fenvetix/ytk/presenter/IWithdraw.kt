package com.fenvetix.ytk.presenter

import com.velrorio.base.dialog.LoadingDialog
import com.scwang.smart.refresh.layout.SmartRefreshLayout

interface IWithdraw {
    fun getBankCardInfo(smartRefreshLayout: SmartRefreshLayout)
    /**
     * Takes both a refresh layout and a dialog, unlike the other calls here, which take one.
     */
    fun getAgentAccount(businessCode:String, smartRefreshLayout: SmartRefreshLayout, loadingDialog: LoadingDialog)
    /**
     * Takes no arguments, so any result reaches the caller through its view.
     */
    fun getWithDrawCardInfo()
    fun withDraw1(param: MutableMap<String, String>, loadingDialog: LoadingDialog)
    fun withDraw(param: MutableMap<String, String>, loadingDialog: LoadingDialog)
    fun protocolCheck(param: MutableMap<String, String>, loadingDialog: LoadingDialog)
    fun quota(param: MutableMap<String, String>,smartRefreshLayout: SmartRefreshLayout)
}
