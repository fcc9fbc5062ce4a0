/*
 * Width counterpart of HeightAnimatorListener that also fades the view: each frame sets the width,
 * a clamped left margin and an alpha value.
 */
package com.fenvetix.ytk.ui.home

import android.animation.ValueAnimator
import android.view.View
import android.widget.RelativeLayout

internal class WidthAnimatorListener(
        private val originWidth: Int,
        private val targetView: View,
        private val view: View,
        private val marginWidth: Int) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // Example: originWidth 600, target width 200, value 400 and marginWidth 30 give
        // scaleMargin 100, scale 0.5, leftMargin 115 and alpha 0.9; alpha falls from 1 to 0.8 as
        // the width reaches the target.
        val scaleMargin = ((originWidth - animation.animatedValue as Int) / 2).toFloat()
        val scale = 1f * scaleMargin / (originWidth - targetView.width) * 2
        view.layoutParams.width = animation.animatedValue as Int
        var marginLeft = (scaleMargin + scale * marginWidth).toInt()
        if (marginLeft < 0) {
            marginLeft = 0
        }
        if (marginLeft + view.layoutParams.width > originWidth) {
            marginLeft = originWidth - view.layoutParams.width
        }

        val lp = view.layoutParams as RelativeLayout.LayoutParams
        lp.leftMargin = marginLeft
        view.alpha = (1 - scale * 0.2).toFloat()
        view.requestLayout()
    }
}
