/*
 * Reports an AccountIncomeBean on success and a list of CSBean filter options, or a nullable
 * message when loading the filters fails.
 */
package com.fenvetix.ytk.views

import com.fenvetix.ytk.resp.AccountIncomeBean
import com.fenvetix.ytk.resp.CSBean

interface IncomeView {
    fun onUserAccountSucc(accountIncomeBean: AccountIncomeBean)
    fun onAgentAccountFiltersSucc(csBeans: List<CSBean>)
    fun onAgentAccountFiltersFailed(msg: String?)
}
