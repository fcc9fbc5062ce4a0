/*
 * Animates a panel's height and rotates an arrow view by the share of the range covered. The arrow
 * sits at 0 degrees at minH and at 180 degrees at pullHeight.
 */
package com.fenvetix.ytk.ui.proxy

import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup

class StatusAnimUpdateListener(
        private val layoutParams: ViewGroup.LayoutParams,
        private val animView: View,
        private val minH: Int,
        private val pullHeight: Int,
        private val rotateView: View
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // animatedValue must be an Int, so the driving animator has to be created with integer
        // values.
        layoutParams.height = animation.animatedValue as Int
        animView.requestLayout()
        // For minH 0 and pullHeight 400, a height of 100 gives a factor of 0.25 and a rotation of
        // 45 degrees. minH and pullHeight must differ.
        val rotateFac = (layoutParams.height - minH) * 1f / (pullHeight - minH).toFloat()
        rotateView.rotation = 180 * rotateFac
    }
}
