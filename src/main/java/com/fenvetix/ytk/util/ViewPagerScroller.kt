/*
 * A Scroller that gives a ViewPager fixed-length page animations. Both startScroll overrides
 * ignore the requested duration and use scrollDuration, which defaults to 1000 ms.
 * initViewPagerScroll installs this scroller into the pager's private mScroller field through
 * reflection.
 */
package com.fenvetix.ytk.util

import android.content.Context
import android.view.animation.Interpolator
import android.widget.Scroller
import androidx.viewpager.widget.ViewPager

/**
 * 控制ViewPager翻页动画的时长
 */
class ViewPagerScroller(context: Context?) : Scroller(context, Interpolator { t ->
    val x = t - 1.0f
    /**
     * Quintic ease-out, (t−1)^5 + 1: 0 maps to 0, 0.5 to 0.96875, and 1 to 1.
     */
    x * x * x * x * x + 1.0f
}) {
    private var scrollDuration = 1000

    fun setScrollDuration(duration: Int) {
        scrollDuration = duration
    }

    override fun startScroll(startX: Int, startY: Int, dx: Int, dy: Int, duration: Int) {
        super.startScroll(startX, startY, dx, dy, scrollDuration)
    }

    override fun startScroll(startX: Int, startY: Int, dx: Int, dy: Int) {
        super.startScroll(startX, startY, dx, dy, scrollDuration)
    }

    fun initViewPagerScroll(viewPager: ViewPager) {
        val field = ViewPager::class.java.getDeclaredField("mScroller")
        field.isAccessible = true
        // getDeclaredField throws NoSuchFieldException if ViewPager has no mScroller field.
        field.set(viewPager, this)
    }
}
