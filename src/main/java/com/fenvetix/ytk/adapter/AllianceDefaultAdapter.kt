/*
 * Builds a RecyclerView adapter over AllianceDefaultBean.Values rows that can also create holders
 * for an empty placeholder, a header and two footer view types. onCreateViewHolder maps each view
 * type number to a layout and holder class. It takes HEADER and EMPTY from ItemModel.ItemType and
 * the footer numbers from the nested ItemType companion.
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
import com.fenvetix.ytk.resp.AllianceDefaultBean

class AllianceDefaultAdapter(datas: List<AllianceDefaultBean.Values>, mLayoutId: Int, bindViewListener: ViewBinder<AllianceDefaultBean.Values>) : CommonAdapter<AllianceDefaultBean.Values>() {
    init {
        this.mDatas = datas
        this.mLayoutId = mLayoutId
        this.mBindViewListener = bindViewListener
    }

    /**
     * Branches run in order, so EMPTY wins over any footer constant with the same number. Type 3
     * gets the expand footer layout and type 4 gets item_cost_empty. HEADER gets the alliance
     * header layout, and anything else gets the row layout mLayoutId in a BaseViewHolder.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder: RecyclerView.ViewHolder
        if (viewType == ItemModel.ItemType.EMPTY) {
            val view = LayoutInflater.from(viewGroup.context).inflate(emptyLayoutId, viewGroup, false)
            viewHolder = ItemViewHolder(view)
        } else if (viewType == AllianceDefaultAdapter.ItemType.Companion.ALLIANCE_EXPAND_FOOTER) {
            val viewProxy: View = LayoutInflater.from(viewGroup.context).inflate(R.layout.item_proxy_expand_footer, viewGroup, false)
            viewHolder = BaseViewHolder(viewProxy)
        } else if (viewType == AllianceDefaultAdapter.ItemType.Companion.ALLIANCE_EXPAND_FOOTER_EMPTY) {
            val viewProxy: View = LayoutInflater.from(viewGroup.context).inflate(R.layout.item_cost_empty, viewGroup, false)
            viewHolder = BaseViewHolder(viewProxy)
        } else if (viewType == ItemModel.ItemType.HEADER) {
            //头部
            val viewHeader: View = LayoutInflater.from(viewGroup.context).inflate(R.layout.item_alliance_default_header, viewGroup, false)
            viewHolder = BaseViewHolder(viewHeader)
        } else if (viewType == ItemModel.ItemType.EMPTY) {
            val viewLoadMore: View = LayoutInflater.from(viewGroup.context).inflate(emptyLayoutId, viewGroup, false)
            viewHolder = ItemViewHolder(viewLoadMore)
        } else {
            val view = LayoutInflater.from(viewGroup.context).inflate(mLayoutId, viewGroup, false)
            viewHolder = BaseViewHolder(view)
        }
        return viewHolder
    }

    /**
     * Footer numbers are 3 and 4, the same values as two of AllianceCostAdapter's constants. Each
     * adapter compares view types only against its own constants.
     */
    class ItemType : ItemModel.ItemType() {
        companion object {
            var ALLIANCE_EXPAND_FOOTER: Int = 3
            var ALLIANCE_EXPAND_FOOTER_EMPTY: Int = 4
        }
    }
}
