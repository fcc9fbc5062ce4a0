package com.fenvetix.ytk.ui.home.merchant

import android.view.View

/** Called with the tapped item and its position. */
interface OnItemClickListener<T> {
    fun onItemClick(view: View?, item: T & Any, position: Int)
}
