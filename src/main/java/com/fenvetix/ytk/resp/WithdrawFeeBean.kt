/*
 * Holds the day's income, service fee and credited withdrawal amount as strings that are empty by
 * default.
 */
package com.fenvetix.ytk.resp

class WithdrawFeeBean {

    var income: String = ""//当日收益
    var serviceFee: String = ""
    var withdraw: String = ""//到账金额
}
