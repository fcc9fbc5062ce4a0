/*
 * Animator update listener that sets a view's height to the animated value on each frame and
 * recomputes its top margin, clamped so the view stays within originHeight.
 */
package com.fenvetix.ytk.ui.home

import android.animation.ValueAnimator
import android.view.View
import android.widget.RelativeLayout

internal class HeightAnimatorListener(
        private val originHeight: Int,
        private val targetView: View,
        private val view: View,
        private val margin: Int) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // Example: originHeight 400, target height 100, value 250 and margin 40 give scaleMargin
        // 75, scale 0.5 and topMargin 95; scale runs from 0 at full height to 1 at the target
        // height.
        val scaleMargin = ((originHeight - animation.animatedValue as Int) / 2).toFloat()
        val scale = 1f * scaleMargin / (originHeight - targetView.height) * 2
        view.layoutParams.height = animation.animatedValue as Int
        var marginTop = (scaleMargin + scale * margin).toInt()
        if (marginTop < 0) {
            marginTop = 0
        }
        if (marginTop + view.layoutParams.height > originHeight) {
            marginTop = originHeight - view.layoutParams.height
        }

        val lp = view.layoutParams as RelativeLayout.LayoutParams
        lp.topMargin = marginTop
        view.requestLayout()
    }
}
