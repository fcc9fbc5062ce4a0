package com.fenvetix.ytk.views

import com.fenvetix.ytk.resp.AccountIncomeBean
import com.fenvetix.ytk.resp.CSBean

interface IncomeWaitingView {
    /**
     * Reuses AccountIncomeBean for the debit list result, possibly null.
     */
    fun onAgentAccountDebitListSucc(bean: AccountIncomeBean?)
    fun onAccountDetailFiltersSucc(list: List<CSBean?>?)
    fun onAccountDetailFiltersFailed(msg: String?)
}
