/*
 * Monthly detail arrives as a nullable list of MonthCommissionBean. The per-day calls pass back
 * the month bean they belong to.
 */
package com.fenvetix.ytk.views

import com.fenvetix.ytk.resp.MonthCommissionBean
import com.fenvetix.ytk.resp.TradingDayBean

interface MerchantTransDetailView {
    fun onMonthDetailDataSucc(beans: List<MonthCommissionBean>?)
    fun onMonthDdtailDataDaySucc(monthBean: MonthCommissionBean?, list: List<TradingDayBean>?)
    /**
     * Failure carries the month bean instead of a message, so the implementer can tell which
     * month's day request failed.
     */
    fun onMonthDdtailDataDayFailed(monthBean: MonthCommissionBean?)
}
