package com.fenvetix.ytk.presenter

import com.velrorio.base.dialog.LoadingDialog

/**
 * posCount passes count, model and type as strings, with no dialog or layout.
 */
interface IProxyCostOut {

    /**
     * 获取mpos分润模版接口
     * @param posCount pos机数量
     * @param posItem 机器型号
     * @param posType 刷卡费率模式
     */
    fun posCount(posCount: String, posItem: String, posType: String)

    /**
     * 获取mpos分润模版接口
     * @param productType 产品线
     * @param loadingDialog 加载框
     */
    fun posTemplate(productType: String, loadingDialog: LoadingDialog)
}
