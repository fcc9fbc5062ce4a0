/*
 * Sets a view's height to each animated value and rotates a second view in proportion. At minH the
 * rotation is 0 and at pullHeight it is 180 degrees, so with minH 0 and pullHeight 200 a height of
 * 100 gives 90 degrees.
 */
package com.fenvetix.ytk.ui.proxy

import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup

internal class StatusAnimUpdateListener(private val layoutParams: ViewGroup.LayoutParams, private val animView: View, private val minH: Int, private val pullHeight: Int, private val rotateView: View) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val value = animation.animatedValue as Int
        // 设置View新的高度
        layoutParams.height = value
        // 请求更新
        animView.requestLayout()
        // 获取View的高度
        val currentH = layoutParams.height
        // 计算百分比
        val f1 = (currentH - minH) * 1.0f / (pullHeight - minH)
        // 执行旋转
        rotateView.rotation = 180 * f1
    }

}
