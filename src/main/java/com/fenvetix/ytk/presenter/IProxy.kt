package com.fenvetix.ytk.presenter

/**
 * No method here takes a layout or dialog; loading display depends on getUserInfo's Boolean flag.
 */
interface IProxy {
    /**
     * 获取用户信息
     * @param flag 是否展示loading
     */
    fun getUserInfo(flag: Boolean)

    /**
     * 个人中心可获取信息，切换账户列表，单独接口
     */
    fun getUnion()

    /**
     * 获取机构信息
     * @param bankNodeNo 机构号
     * @param userId 用户号
     * @param flag true代表查询单个，false代表查询多个
     */
    fun getInvoiceInfo(bankNodeNo: String, userId: String,flag: Boolean)

    /**
     * 查询集合
     */
    fun getInvoiceList()
}
