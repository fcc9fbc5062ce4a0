package com.fenvetix.ytk.views

import com.fenvetix.ytk.resp.DictionaryBean
import com.fenvetix.ytk.resp.FeeLogBean

interface FeeQueryView {
    /**
     * The list and its entries may be null; type is non-null.
     */
    fun onDictionarySucc(type: String, list: List<DictionaryBean?>?)
    fun onDictionaryFailed(msg: String?)
    fun onDictionaryFinish()
    fun onFeeChangeLogSucc(bean: FeeLogBean?)
    fun onFeeChangeLogFinish()
}
