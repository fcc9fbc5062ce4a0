/*
 * Single success callback that receives a list of BankBranchInfoBean.
 */
package com.fenvetix.ytk.views

import com.fenvetix.ytk.resp.BankBranchInfoBean

interface BankBranchView {
    fun onBankBranchSucc(list: List<BankBranchInfoBean>)
}
