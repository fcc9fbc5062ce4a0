/*
 * Same shape as IncomeView: an AccountIncomeBean on success, plus CSBean filter options or a
 * nullable failure message.
 */
package com.fenvetix.ytk.views

import com.fenvetix.ytk.resp.AccountIncomeBean
import com.fenvetix.ytk.resp.CSBean

interface IncomeMonthView {
    fun onUserAccountSucc(accountIncomeBean: AccountIncomeBean)
    fun onAgentAccountFiltersSucc(csBeans: List<CSBean>)
    fun onAgentAccountFiltersFailed(msg: String?)
}
