/*
 * Delivers income detail as a list of KVBean, or a non-null failure message.
 */
package com.fenvetix.ytk.views

import com.fenvetix.ytk.resp.KVBean

interface IncomeDetailView {
    fun onIncomeDetailSucc(list: List<KVBean>)
    fun onIncomeDetailFailed(msg:String)
}
