package com.fenvetix.ytk.presenter

import com.velrorio.base.dialog.LoadingDialog

/**
 * A single write; its parameters go as a String map under a LoadingDialog.
 */
interface IResetPwd {

    /**
     * 密码重置
     * @param params 参数
     * @param loadingDialog 加载框
     */
    fun updatePassword(params: Map<String, String>, loadingDialog: LoadingDialog)

}
