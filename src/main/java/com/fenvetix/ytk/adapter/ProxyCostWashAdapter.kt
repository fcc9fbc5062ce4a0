/*
 * Shows a mixed list of CostWashBean rows on top of CommonAdapter, and each kind of row has its
 * own layout. getItemViewType turns each DEFAULT bean's type into one of the ItemType codes, and
 * onCreateViewHolder turns that code into a layout and a holder. The two methods must agree, so a
 * new kind of row needs a branch in both. The constructor stores the data, the fallback row layout
 * and the binder in CommonAdapter's fields, and no binding is overridden here.
 */
package com.fenvetix.ytk.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.callback.ViewBinder
import com.fenvetix.wtb.base.BaseViewHolder
import com.fenvetix.ytk.R
import com.fenvetix.ytk.resp.CostWashBean
import ui.adapter.CommonAdapter
import ui.adapter.ItemModel
import ui.adapter.ItemViewHolder

class ProxyCostWashAdapter(datas: List<CostWashBean>,
                           mLayoutId: Int,
                           bindViewListener: ViewBinder<CostWashBean>
) : CommonAdapter<CostWashBean>() {

    init {
        mDatas = datas
        this.mLayoutId = mLayoutId
        mBindViewListener = bindViewListener
    }

    // Default items get their view type from the bean's type
    override fun getItemViewType(position: Int): Int {
        // An empty list is shown as CommonAdapter's single EMPTY row.
        if (mDatas.isEmpty()) return super.getItemViewType(position)
        // Assumes position is a valid index into mDatas; an index out of range throws here.
        val bean = mDatas[position]
        // Only DEFAULT beans are remapped. A bean that carries another itemType, such as
        // PROXY_COST_FOOTER_EMPTY (12), keeps it. That is the only way this method can return
        // POWER_TEXT or a footer code.
        if(bean.itemType == ItemModel.ItemType.DEFAULT){
            // The checks run in order and the first match returns. For example, a DEFAULT bean
            // whose type is TOTAL returns PROXY_COST_TOTAL (13), which then inflates
            // item_cost_total.
            if (bean.type == CostWashBean.POWER){
                return ItemType.POWER
            }
            if (bean.type == CostWashBean.REMARK){
                return ItemType.REMARK
            }
            if (bean.type == CostWashBean.HEADER){
                return ItemType.HEADER
            }
            if (bean.type == CostWashBean.TITLE){
                return ItemType.TITLE
            }
            if (bean.type == CostWashBean.RANGE){
                return ItemType.RANGE
            }
            if (bean.type == CostWashBean.TOTAL){
                return ItemType.PROXY_COST_TOTAL
            }
        }
        // A DEFAULT bean whose type matches none of the six constants returns DEFAULT unchanged.
        return bean.itemType
    }

    /**
     * Tests the branches from top to bottom and the first match wins, so EMPTY is handled before
     * any ItemType code. All four footer codes share item_proxy_expand_footer, and both RANGE and
     * unknown codes inflate mLayoutId. EMPTY and PROXY_COST_FOOTER_EMPTY get an ItemViewHolder,
     * and every other code gets a BaseViewHolder. Inflation passes attachToRoot false because
     * RecyclerView attaches the views itself.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder : RecyclerView.ViewHolder
        when{
            viewType == ItemModel.ItemType.EMPTY->{
                val view = LayoutInflater.from(viewGroup.context).inflate(emptyLayoutId,viewGroup,false)
                holder = ItemViewHolder(view)
            }
            ItemType.PROXY_COST_FOOTER == viewType->{
                val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.item_proxy_expand_footer,viewGroup,false)
                holder =BaseViewHolder(view)
            }
            ItemType.PROXY_COST_TOTAL == viewType->{
                val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.item_cost_total,viewGroup,false)
                holder =BaseViewHolder(view)
            }
            ItemType.PROXY_EXPAND_FOOTER == viewType->{
                val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.item_proxy_expand_footer,viewGroup,false)
                holder =BaseViewHolder(view)
            }
            ItemType.ALLIANCE_COST_FOOTER == viewType->{
                val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.item_proxy_expand_footer,viewGroup,false)
                holder =BaseViewHolder(view)
            }
            ItemType.ALLIANCE_EXPAND_FOOTER == viewType->{
                val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.item_proxy_expand_footer,viewGroup,false)
                holder =BaseViewHolder(view)
            }
            ItemType.HEADER == viewType ->{
                val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.item_cost_header,viewGroup,false)
                holder =BaseViewHolder(view)
            }

            ItemType.TITLE == viewType ->{
                val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.item_cost_title,viewGroup,false)
                holder =BaseViewHolder(view)
            }
            ItemType.REMARK == viewType ->{
                val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.item_cost_remark,viewGroup,false)
                holder =BaseViewHolder(view)
            }
            ItemType.POWER == viewType ->{
                val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.item_cost_power,viewGroup,false)
                holder =BaseViewHolder(view)
            }

            ItemType.POWER_TEXT == viewType ->{
                val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.item_cost_power_text,viewGroup,false)
                holder =BaseViewHolder(view)
            }
            ItemType.RANGE == viewType ->{
                val view = LayoutInflater.from(viewGroup.context).inflate(mLayoutId,viewGroup,false)
                holder =BaseViewHolder(view)
            }
            viewType == ItemModel.ItemType.EMPTY->{
                val view = LayoutInflater.from(viewGroup.context).inflate(emptyLayoutId,viewGroup,false)
                holder = ItemViewHolder(view)
            }
            ItemType.PROXY_COST_FOOTER_EMPTY == viewType ->{
                val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.item_cost_empty,viewGroup,false)
                holder =ItemViewHolder(view)
            }
            else->{
                val view = LayoutInflater.from(viewGroup.context).inflate(mLayoutId,viewGroup,false)
                holder =BaseViewHolder(view)
            }
        }
        return holder
    }

    /**
     * Adds this adapter's row codes to ItemModel.ItemType. The codes must stay distinct from each
     * other and from the ItemModel.ItemType values, because both methods compare with plain
     * equality. The codes are mutable vars, so reassigning one changes the mapping for every
     * instance of this adapter.
     */
    class ItemType:ItemModel.ItemType() {
        companion object{
            var PROXY_COST_FOOTER = 3
            var PROXY_COST_TOTAL = 13
            var PROXY_EXPAND_FOOTER = 4
            var ALLIANCE_COST_FOOTER = 5
            var ALLIANCE_EXPAND_FOOTER = 6

            var HEADER = 7
            var POWER = 8
            var REMARK = 14
            var POWER_TEXT = 11
            var RANGE = 9
            var TITLE = 10
            var PROXY_COST_FOOTER_EMPTY = 12
        }
    }
}
