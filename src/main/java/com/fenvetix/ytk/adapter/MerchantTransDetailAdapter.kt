/*
 * Configures CommonAdapter over MonthCommissionBean rows and replaces view-holder creation so one
 * list can show several row layouts. The empty type gets emptyLayoutId with an ItemViewHolder.
 * TradingDayBean's two inner types get their own layouts, and any other type falls back to
 * mLayoutId; each of these non-empty rows gets a BaseViewHolder. Binding is not overridden here
 * and stays with the inherited code and mBindViewListener.
 */
package com.fenvetix.ytk.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.callback.ViewBinder
import com.fenvetix.wtb.base.BaseViewHolder
import com.fenvetix.ytk.R
import com.fenvetix.ytk.resp.MonthCommissionBean
import com.fenvetix.ytk.resp.TradingDayBean
import ui.adapter.CommonAdapter
import ui.adapter.ItemModel
import ui.adapter.ItemViewHolder

class MerchantTransDetailAdapter(
    datas: List<MonthCommissionBean>,
    mLayoutId: Int,
    bindViewListener: ViewBinder<MonthCommissionBean>
) : CommonAdapter<MonthCommissionBean>() {
    init {
        mDatas = datas
        this.mLayoutId = mLayoutId
        this.mBindViewListener = bindViewListener
    }
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val c: RecyclerView.ViewHolder
        if (viewType == ItemModel.ItemType.EMPTY) {
            // Passing the parent with attachToRoot false keeps the layout's own params while
            // leaving the attaching to RecyclerView.
            val view = LayoutInflater.from(viewGroup.context).inflate(this.emptyLayoutId, viewGroup, false)
            c = ItemViewHolder(view)
        } else {
            val view: View
            // The inner-type constants come from TradingDayBean, so the item models must report
            // those values to get these layouts.
            if (viewType == TradingDayBean.ItemType.INNER_LAST) {
                view = LayoutInflater.from(viewGroup.context)
                        .inflate(R.layout.item_merchant_trans_detail_inner_last, viewGroup, false)
                c = BaseViewHolder(view)
            } else if (viewType == TradingDayBean.ItemType.INNER_DEFAULT) {
                view = LayoutInflater.from(viewGroup.context)
                        .inflate(R.layout.item_merchant_trans_detail_inner_default, viewGroup, false)
                c = BaseViewHolder(view)
            } else {
                view = LayoutInflater.from(viewGroup.context).inflate(this.mLayoutId, viewGroup, false)
                c = BaseViewHolder(view)
            }
        }
        return c
    }
}
