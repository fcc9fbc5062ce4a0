/*
 * Declares withdrawal requests. getAgentAccount alone takes a nullable LoadingDialog, and
 * getWithDrawCardInfo takes no arguments.
 */
package com.fenvetix.ytk.presenter

import com.velrorio.base.dialog.LoadingDialog
import com.scwang.smart.refresh.layout.SmartRefreshLayout

interface IWithdraw {
    fun getBankCardInfo(smartRefreshLayout: SmartRefreshLayout)
    fun getAgentAccount(businessCode: String, smartRefreshLayout: SmartRefreshLayout, dialog: LoadingDialog?)
    fun getWithDrawCardInfo()
    /**
     * withDraw1 and withDraw have identical signatures, so callers choose between them only by
     * name.
     */
    fun withDraw1(params: Map<String, String>, loadingDialog: LoadingDialog)
    fun withDraw(params: Map<String, String>, loadingDialog: LoadingDialog)
    fun protocolCheck(params: Map<String, String>, loadingDialog: LoadingDialog)
    fun quota(params: Map<String, String>, smartRefreshLayout : SmartRefreshLayout)
}
