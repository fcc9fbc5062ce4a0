/*
 * Builds a RecyclerView adapter over CostAllianceBean rows that can also create holders for an
 * empty placeholder and four footer view types. The rows, layout id and binder go into inherited
 * CommonAdapter fields. onCreateViewHolder turns each incoming view type number into a layout and
 * holder class. It takes EMPTY from ItemModel.ItemType and the footer numbers from the nested
 * ItemType companion, so the view types handed in must use these same constants.
 */
package com.fenvetix.ytk.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ui.adapter.CommonAdapter
import ui.adapter.ItemModel
import ui.adapter.ItemViewHolder
import app.callback.ViewBinder
import com.fenvetix.wtb.base.BaseViewHolder
import com.fenvetix.ytk.R
import com.fenvetix.ytk.resp.CostAllianceBean

class AllianceCostAdapter(datas: List<CostAllianceBean>, mLayoutId: Int, bindViewListener: ViewBinder<CostAllianceBean>) : CommonAdapter<CostAllianceBean>() {
    init {
        this.mDatas = datas
        this.mLayoutId = mLayoutId
        this.mBindViewListener = bindViewListener
    }

    /**
     * Branches are tested in order, so EMPTY is matched before any footer; a footer constant equal
     * to EMPTY would get the empty layout. Each of the four footer types inflates
     * item_proxy_expand_footer into a BaseViewHolder. Any other number, such as an ordinary row,
     * inflates mLayoutId. For example, viewType 5 equals ALLIANCE_COST_FOOTER and gets the footer
     * layout.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder: RecyclerView.ViewHolder
        if (viewType == ItemModel.ItemType.EMPTY) {
            val view = LayoutInflater.from(viewGroup.context).inflate(emptyLayoutId, viewGroup, false)
            viewHolder = ItemViewHolder(view)
        } else if (viewType == AllianceCostAdapter.ItemType.Companion.PROXY_COST_FOOTER) {
            val viewProxy: View = LayoutInflater.from(viewGroup.context).inflate(R.layout.item_proxy_expand_footer, viewGroup, false)
            viewHolder = BaseViewHolder(viewProxy)
        } else if (viewType == AllianceCostAdapter.ItemType.Companion.PROXY_EXPAND_FOOTER) {
            val viewProxy: View = LayoutInflater.from(viewGroup.context).inflate(R.layout.item_proxy_expand_footer, viewGroup, false)
            viewHolder = BaseViewHolder(viewProxy)
        } else if (viewType == AllianceCostAdapter.ItemType.Companion.ALLIANCE_COST_FOOTER) {
            val viewProxy: View = LayoutInflater.from(viewGroup.context).inflate(R.layout.item_proxy_expand_footer, viewGroup, false)
            viewHolder = BaseViewHolder(viewProxy)
        } else if (viewType == AllianceCostAdapter.ItemType.Companion.ALLIANCE_EXPAND_FOOTER) {
            val viewProxy: View = LayoutInflater.from(viewGroup.context).inflate(R.layout.item_proxy_expand_footer, viewGroup, false)
            viewHolder = BaseViewHolder(viewProxy)
        } else if (viewType == ItemModel.ItemType.EMPTY) {
            val view = LayoutInflater.from(viewGroup.context).inflate(emptyLayoutId, viewGroup, false)
            viewHolder = ItemViewHolder(view)
        } else {
            val view = LayoutInflater.from(viewGroup.context).inflate(mLayoutId, viewGroup, false)
            viewHolder = BaseViewHolder(view)
        }
        return viewHolder
    }

    /**
     * Footer view type numbers are 3 through 6. They are mutable vars, so reassigning one at
     * runtime changes which branch of onCreateViewHolder that type reaches.
     */
    class ItemType : ItemModel.ItemType() {
        companion object {
            var PROXY_COST_FOOTER: Int = 3
            var PROXY_EXPAND_FOOTER: Int = 4
            var ALLIANCE_COST_FOOTER: Int = 5
            var ALLIANCE_EXPAND_FOOTER: Int = 6
        }
    }
}
