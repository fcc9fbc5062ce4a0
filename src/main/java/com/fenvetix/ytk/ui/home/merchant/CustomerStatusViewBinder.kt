/*
 * Draws one customer-status chip from a CSBean's value text, styled by its checked flag, and hands
 * taps to MerchantReturnTypeClickListener.
 */
package com.fenvetix.ytk.ui.home.merchant

import android.view.View
import android.widget.TextView

import com.fenvetix.ytk.R
import com.fenvetix.ytk.resp.CSBean

import app.callback.ViewBinder

class CustomerStatusViewBinder<T>(val fragment: MerchantFragment) : ViewBinder<CSBean> {
    override fun onBindView(data: CSBean, view: View, layoutPosition: Int) {
        val tvfilter = view.findViewById<TextView>(R.id.tv_filter)
        tvfilter.text = data.value
        // Here the checked flag only picks the style. Unlike the dictionary binders, no fragment
        // field is written while binding.
        if (data.checked) {
            tvfilter.setTextColor(fragment.resources.getColor(R.color.white))
            tvfilter.setBackgroundResource(R.drawable.shape_r4_gradient_63a3f7)
        } else {
            tvfilter.setTextColor(fragment.resources.getColor(R.color.gray_9))
            tvfilter.setBackgroundResource(R.drawable.shape_r4_eeeeee)
        }
        view.setOnClickListener(MerchantReturnTypeClickListener(this, data))

    }

}
