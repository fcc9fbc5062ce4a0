package com.fenvetix.ytk.resp

/**
 * 结算卡信息
 */
data class AccountSettleCard(
    val accountId: Int?,
    val alliedBankCode: String?,
    val bankAccountName: String?,
    val bankAccountNo: String?,
    val bankCode: String?,
    val bankName: String?,
    val cityCode: String?,
    val cityName: String?,
    val countyCode: String?,
    val countyName: String?,
    val createTime: String?,
    val id: Int?,
    val identityNo: String?,
     val isAllowModify: String?,
    val optimistic: Int?,
    val provinceCode: String?,
    val provinceName: String?,
    val proxyBankCode: String?,
    val settleType: String?,
    val status: String?,
    val updateTime: String?
)
