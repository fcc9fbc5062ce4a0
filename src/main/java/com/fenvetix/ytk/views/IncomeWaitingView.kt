/*
 * Reports a debit list as an AccountIncomeBean, plus CSBean account-detail filter options or a
 * nullable failure message.
 */
package com.fenvetix.ytk.views

import com.fenvetix.ytk.resp.AccountIncomeBean
import com.fenvetix.ytk.resp.CSBean

interface IncomeWaitingView {
    fun onAgentAccountDebitListSucc(accountIncomeBean: AccountIncomeBean)
    fun onAccountDetailFiltersSucc(csBeans: List<CSBean>)
    fun onAccountDetailFiltersFailed(msg: String?)
}
