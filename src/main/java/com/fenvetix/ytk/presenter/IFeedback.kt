package com.fenvetix.ytk.presenter

import com.velrorio.base.dialog.LoadingDialog

/**
 * A single submission call; its parameters go as a String map.
 */
interface IFeedback {

    /**
     * 意见反馈
     * @param map 参数
     * @param loadingDialog 加载框
     */
    fun sendFeedback(map: Map<String, String>, loadingDialog: LoadingDialog)

}
