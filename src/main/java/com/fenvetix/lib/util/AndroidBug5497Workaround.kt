/*
 * Resizes the content frame's first child while part of the window is hidden. On each global
 * layout where the visible bottom has moved, the child's height becomes that bottom if over a
 * quarter of the root is covered, else MATCH_PARENT. The listener added in init stays until
 * destroy is called.
 */
package com.fenvetix.lib.util

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout

/**
 * 全屏网页弹出软键盘时, 把内容高度缩到可见区域
 */
class AndroidBug5497Workaround(activity: Activity?) {
    private val childOfContent: View? =
        (activity?.findViewById<FrameLayout>(android.R.id.content))?.getChildAt(0)
    private var usableHeightPrevious = 0
    private val listener = ViewTreeObserver.OnGlobalLayoutListener { possiblyResizeChildOfContent() }

    init {
        childOfContent?.viewTreeObserver?.addOnGlobalLayoutListener(listener)
    }

    private fun possiblyResizeChildOfContent() {
        val child = childOfContent ?: return
        val r = Rect()
        child.getWindowVisibleDisplayFrame(r)
        val usableHeightNow = r.bottom
        if (usableHeightNow != usableHeightPrevious) {
            val params = child.layoutParams
            val fullHeight = child.rootView.height
            // E.g. root 2000, visible bottom 1200: 800 > 500, so height becomes 1200.
            params.height = if (fullHeight - usableHeightNow > fullHeight / 4) usableHeightNow
            else FrameLayout.LayoutParams.MATCH_PARENT
            child.requestLayout()
            usableHeightPrevious = usableHeightNow
        }
    }

    fun destroy(activity: Activity?) {
        childOfContent?.viewTreeObserver?.removeOnGlobalLayoutListener(listener)
    }
}
