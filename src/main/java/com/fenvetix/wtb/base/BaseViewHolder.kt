/*
 * Plain RecyclerView view holder that wraps an item view and adds no behavior.
 */
package com.fenvetix.wtb.base

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
