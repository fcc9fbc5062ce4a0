package com.fenvetix.ytk.resp

/**
 * Amounts are kept as strings that start empty, so a missing value reads as "" rather than zero.
 */
class AccountBean {
     var balance = "" //账户余额
     var debt = ""//未还金额
     var freeze = ""//冻结金额
     var withdraw = ""//可提现金额
     var getCardWithdraw = "";//领卡奖可提现金额
     var rebateWithdraw = "";//返现奖可提现金额
     var activeRewardWithdraw = "";//活跃奖可提现金额
     var activeSubsidyWithdraw = "";//活跃补贴可提现金额
     var profitWithdraw = "";//分润奖可提现金额
     var activeUpreWithdraw = "";//激活奖可提现金额
     var retCardWithdraw = "";//退卡奖可提现金额
     var esimWithdraw = "";//esim卡可提现金额
     /**
      * Stays null until assigned, so callers must check it before iterating.
      */
     var detailList: List<KVBean>? = null
}
