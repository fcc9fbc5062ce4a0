package com.fenvetix.ytk.presenter

import com.velrorio.base.dialog.LoadingDialog

/**
 * A single write call, run under a LoadingDialog rather than a refresh layout.
 */
interface IBankModify {

    /**
     * 添加银行卡
     * @param params 参数
     * @param loadingDialog 加载框
     */
    fun addBankCard(params: Map<String, String>, loadingDialog: LoadingDialog)


}
