/*
 * Handles a tap on a photo-option chip by clearing every checked flag in mPicBeans and storing the
 * tapped dictId in isUploadPhoto. It then checks this item and redraws gvPics.
 */
package com.fenvetix.ytk.ui.home.merchant

import android.view.View

import com.fenvetix.ytk.resp.DictionaryBean

class PicClickListener(private val binder: PicViewBinder<*>, private val data: DictionaryBean) : View.OnClickListener {
    override fun onClick(v: View) {
        for (vo in binder.fragment.mPicBeans) {
            vo.checked = false
        }
        // The field is set before the redraw, and PicViewBinder writes it again for the checked
        // item.
        binder.fragment.isUploadPhoto = data.dictId
        data.checked = true
        binder.fragment.mBinding.gvPics.adapter!!.notifyDataSetChanged()
    }
}
