/*
 * Draws one photo-option chip in gvPics from a DictionaryBean. The chip is white on a gradient
 * when checked and gray on a plain shape otherwise, and a PicClickListener is attached to it.
 */
package com.fenvetix.ytk.ui.home.merchant

import android.view.View
import android.widget.TextView

import com.fenvetix.ytk.R
import com.fenvetix.ytk.resp.DictionaryBean

import app.callback.ViewBinder

class PicViewBinder<T : DictionaryBean?>(val fragment: MerchantFragment) : ViewBinder<DictionaryBean> {
    override fun onBindView(data: DictionaryBean, view: View, layoutPosition: Int) {
        // The tv_filter view is looked up on each bind. The chip's label is dictName.
        val tvfilter = view.findViewById<TextView>(R.id.tv_filter)
        tvfilter.text = data.dictName
        if (data.checked) {
            // Binding a checked item also sets isUploadPhoto, so each rebind of the grid restores
            // the fragment's selection.
            fragment.isUploadPhoto = data.dictId
            tvfilter.setTextColor(fragment.resources.getColor(R.color.white))
            tvfilter.setBackgroundResource(R.drawable.shape_r4_gradient_63a3f7)
        } else {
            tvfilter.setTextColor(fragment.resources.getColor(R.color.gray_9))
            tvfilter.setBackgroundResource(R.drawable.shape_r4_eeeeee)
        }
        // The listener holds this binder to reach the fragment's list, field and grid.
        view.setOnClickListener(PicClickListener(this, data))
    }

}
