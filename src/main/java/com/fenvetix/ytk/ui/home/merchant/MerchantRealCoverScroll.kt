/*
 * Hides the cover once the scroll view's right edge (x plus its width) exactly equals the bottom
 * row's width, and shows it at any other offset.
 */
package com.fenvetix.ytk.ui.home.merchant

import android.view.View

import com.velrorio.base.customview.ObservableScrollView

internal class MerchantRealCoverScroll(private val vCover: View, private val llBottom: View)
    : ObservableScrollView.ScrollViewListener {
    override fun onScrollChanged(sv: ObservableScrollView, x: Int, y: Int, oldX: Int, oldY: Int) {
        val currentX = x + sv.width
        vCover.visibility = if (currentX == llBottom.width) View.GONE else View.VISIBLE
    }
}
