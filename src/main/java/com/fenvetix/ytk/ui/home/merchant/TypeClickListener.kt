/*
 * Handles a tap on a type chip. It unchecks every item in mDictionaryBeans, stores the tapped
 * dictId in mType, checks this item and redraws gvType.
 */
package com.fenvetix.ytk.ui.home.merchant

import android.view.View

import com.fenvetix.ytk.resp.DictionaryBean

class TypeClickListener(private val binder: TypeViewBinder<*>, private val data: DictionaryBean) : View.OnClickListener {
    override fun onClick(v: View) {
        for (vo in binder.fragment.mDictionaryBeans) {
            vo.checked = false
        }
        binder.fragment.mType = data.dictId
        data.checked = true
        // The `!!` throws if gvType has no adapter at tap time.
        binder.fragment.mBinding.gvType.adapter!!.notifyDataSetChanged()
    }
}
