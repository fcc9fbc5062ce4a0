/*
 * Single success callback that receives the AddBankBean result.
 */
package com.fenvetix.ytk.views

import com.fenvetix.ytk.resp.AddBankBean

interface BankModifyView {
    fun onAddBankSucc(addBankBean: AddBankBean)
}
