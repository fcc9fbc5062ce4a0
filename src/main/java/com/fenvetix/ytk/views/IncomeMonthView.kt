package com.fenvetix.ytk.views

import com.fenvetix.ytk.resp.AccountIncomeBean
import com.fenvetix.ytk.resp.CSBean

/**
 * Declares the same callbacks as IncomeView with identical types.
 */
interface IncomeMonthView {
    fun onUserAccountSucc(bean: AccountIncomeBean?)
    fun onAgentAccountFiltersSucc(list: List<CSBean?>?)
    fun onAgentAccountFiltersFailed(msg: String?)
}
