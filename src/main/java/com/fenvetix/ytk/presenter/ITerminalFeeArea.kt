package com.fenvetix.ytk.presenter

import com.velrorio.base.dialog.LoadingDialog

/**
 * dbproductPos here takes only params; ITerminalFeeSelector's version also takes a layout and a
 * list.
 */
interface ITerminalFeeArea {

    /**
     * 设置pos活动
     * @param params 参数
     * @param loadingDialog 加载框
     */
    fun getPosFeeRateInterval(params: Map<String, String>, loadingDialog: LoadingDialog)

    /**
     * 查询pos活动对应分润
     * @param params 参数
     */
    fun dbproductPos(params: Map<String, String>)
}
