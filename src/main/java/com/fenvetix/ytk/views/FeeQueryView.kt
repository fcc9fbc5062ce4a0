/*
 * Dictionary results come with the dictId they belong to and a mutable list. The fee change log
 * has success and finish callbacks but no failure callback.
 */
package com.fenvetix.ytk.views

import com.fenvetix.ytk.resp.DictionaryBean
import com.fenvetix.ytk.resp.FeeLogBean

interface FeeQueryView {
    fun onDictionarySucc(dictId: String, dictionaryBeans: MutableList<DictionaryBean>)
    fun onDictionaryFailed(msg: String?)
    fun onDictionaryFinish()
    fun onFeeChangeLogSucc(logBeans: FeeLogBean)
    fun onFeeChangeLogFinish()
}
