package com.fenvetix.ytk.ui.home.merchant

import android.view.View

/** Binds one list item to its row view. */
interface ItemBinder<T> {
    fun bind(itemView: View, item: T, position: Int)
}
