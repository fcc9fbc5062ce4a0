/*
 * Holds today's totals for amount, transaction count, new shops and new customers as floats
 * starting at zero.
 */
package com.fenvetix.ytk.resp

class TransInfoBean {

    var todayTotalAmount: Float = 0.toFloat()
    var todayTransNumber: Float = 0.toFloat()
    var todayNewShopTotal: Float = 0.toFloat()
    var todayNewCustomerTotal: Float = 0.toFloat()
}
