/*
 * On each animation frame, sets the view's height to the animated Int value. It rotates rotateView
 * in proportion, from 0 degrees at minH to 180 at maxH.
 */
package com.fenvetix.ytk.ui.home.terminal

import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup

class StatusAnimListener3(
    private val layoutParams: ViewGroup.LayoutParams,
    private val animView: View,
    private val minH: Int,
    private val maxH: Int,
    private val rotateView: View,
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        layoutParams.height = animation.animatedValue as Int
        // Changing layoutParams alone does not re-measure the view; requestLayout applies the new
        // height.
        animView.requestLayout()

        // Example: minH 0, maxH 400 and height 100 give percent 0.25 and a rotation of 45 degrees.
        val percent = (layoutParams.height - minH) * 1.0f / (maxH - minH)
        rotateView.rotation = 180f * percent
    }
}
