package com.fenvetix.ytk.views

import com.fenvetix.ytk.resp.AccountIncomeBean
import com.fenvetix.ytk.resp.CSBean

/**
 * Same signatures as IncomeMonthView; bean and filter list may be null.
 */
interface IncomeView {
    fun onUserAccountSucc(bean: AccountIncomeBean?)
    fun onAgentAccountFiltersSucc(list: List<CSBean?>?)
    fun onAgentAccountFiltersFailed(msg: String?)
}
