package com.fenvetix.ytk.ui.home.merchant

import android.view.View
import android.view.ViewTreeObserver

import com.velrorio.base.customview.ObservableScrollView

internal class MerchantRealCoverPreDraw(private val llBottom: View, private val vCover: View,
                                        private val nsView: ObservableScrollView)
    : ViewTreeObserver.OnPreDrawListener {
    override fun onPreDraw(): Boolean {
        // The listener removes itself, so the cover check runs only once, on the first draw after
        // layout.
        llBottom.viewTreeObserver.removeOnPreDrawListener(this)
        // The cover is visible when the bottom row is wider than the scroll view.
        vCover.visibility = if (llBottom.width > nsView.width) View.VISIBLE else View.GONE
        return true
    }
}
