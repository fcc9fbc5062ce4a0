/*
 * Single success callback that receives the BankCardInfoBean result.
 */
package com.fenvetix.ytk.views

import com.fenvetix.ytk.resp.BankCardInfoBean

interface BankView {
    fun onBankCardInfoSucc(bankCardInfoBean: BankCardInfoBean)
}
