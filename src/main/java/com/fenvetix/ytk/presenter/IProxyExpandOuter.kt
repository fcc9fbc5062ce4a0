package com.fenvetix.ytk.presenter

import com.velrorio.base.dialog.LoadingDialog
import java.util.TreeMap

/**
 * functionShow takes TreeMap<String, Int>, as in IProxyManage and ITerminal. Only
 * expandPosTemplate shows a LoadingDialog; the other calls take none.
 */
interface IProxyExpandOuter {

    /**
     * 扩展合伙人-选择卡奖佣模式
     * @param type 银行卡类型
     */
    fun cardCommission(type: String)

    /**
     * 查询当前可展示的功能
     * @param params 参数
     */
    fun functionShow(params: TreeMap<String, Int>)

    /**
     * 获取mpos分润模板接口
     * @param loadingDialog 加载框
     */
    fun expandPosTemplate(loadingDialog: LoadingDialog)

    /**
     * 查询伙伴身份
     */
    fun expandRole()

    /**
     * 查询是否拥有卡奖励权限
     */
    fun isCardProfit()

    /**
     * 获取合作伙伴分享二维码
     */
    fun getPartnerShareQRCode(params: TreeMap<String, String>)

    /**
     * 修改银行卡费率和佣金
     */
    fun putCardCost(params: TreeMap<String, String>)

}
