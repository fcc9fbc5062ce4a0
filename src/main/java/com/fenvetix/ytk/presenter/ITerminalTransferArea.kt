package com.fenvetix.ytk.presenter

import com.velrorio.base.dialog.LoadingDialog

/**
 * getPosData takes no arguments; validation runs under a LoadingDialog.
 */
interface ITerminalTransferArea {

    /**
     * 获取pos机数据
     */
    fun getPosData()

    /**
     * 划拨插入校验
     * @param params 参数
     * @param loadingDialog 加载框
     */
    fun posTransferValidatePosSn(params: Map<String, String>, loadingDialog: LoadingDialog)
}
