/*
 * Slides a view vertically in or out by animating its translationY, and can turn an arrow view at
 * the same time. A status field records which direction is running, so a repeat request in the
 * same direction is ignored and an opposite request cancels the running pair first. When a visible
 * view has not been measured yet, the call waits for the next layout pass and runs again with a
 * range taken from the measured height.
 */
package com.fenvetix.ytk.util

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.Animation
import android.view.animation.DecelerateInterpolator
import android.view.animation.RotateAnimation

class AnimatorUtil {
    var mTypeTranslationY: ObjectAnimator? = null
    var mRotateType: RotateAnimation? = null
    /**
     * 0 means idle, 1 expanding, 2 collapsing; it is set before the animation starts and reset to
     * 0 when the translation ends.
     */
    var mTypeTranslationYStatu = 0

    fun interface TranslateEndCallback {
        fun onTranslateEndCallback(isOut: Boolean)
    }

    /**
     * Turns the view about its own centre over 300 ms, slowing down toward the end; fillAfter
     * keeps the final angle after it finishes.
     */
    fun anim(view: View, fromDegrees: Float, toDegrees: Float): RotateAnimation {
        val animation = RotateAnimation(
            fromDegrees,
            toDegrees,
            Animation.RELATIVE_TO_SELF,
            0.5f,
            Animation.RELATIVE_TO_SELF,
            0.5f
        )
        animation.fillAfter = true
        animation.duration = 300L
        animation.repeatCount = 0
        animation.interpolator = DecelerateInterpolator()
        animation.setDetachWallpaper(true)
        view.startAnimation(animation)
        return animation
    }

    fun translateTypeAnim(
        view: View,
        arrowView: View?,
        startY: Float,
        endY: Float,
        out: Boolean,
        translateEndCallback: TranslateEndCallback?
    ) {
        mTypeTranslationY?.run {
            if (this@AnimatorUtil.mTypeTranslationYStatu != 0) {
                // A request in the direction that is already running is dropped.
                if ((out && this@AnimatorUtil.mTypeTranslationYStatu == 1) || (!out && this@AnimatorUtil.mTypeTranslationYStatu == 2)) {
                    return
                }
                // The other direction was requested. Stop the running rotation and translation and
                // detach the old listeners before starting the new pair. They are detached first:
                // cancel() ends the animation, and the old end listener would hide a collapsing view.
                mRotateType?.cancel()
                removeAllListeners()
                cancel() //上次的类型和当前滑动的类型不一致，需要重绘
            }
        }
        this.mTypeTranslationYStatu = if (out) 1 else 2 //1：展开动画，2：收起动画
        if ((view.height == 0)&& view.visibility == View.VISIBLE) {//尚未测量高度，等布局完成后重新执行
            view.addOnLayoutChangeListener(object :View.OnLayoutChangeListener{
                override fun onLayoutChange(
                    v: View?,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    view.removeOnLayoutChangeListener(this)
                    // Reset so the guard at the top does not drop this retry as a repeat of the
                    // same direction.
                    this@AnimatorUtil.mTypeTranslationYStatu = 0
                    if (out){
                        // The range comes from the measured height: a 200 px view expands from
                        // -200 to 0 and collapses from 0 to -200.
                        translateTypeAnim(view,arrowView,-view.height.toFloat(), 0f,out, translateEndCallback)
                    }else{
                        translateTypeAnim(view,arrowView, 0f,-view.height.toFloat(),out, translateEndCallback)
                    }
                }
            })
            return
        }
        //展开：[-view.height,0]
        //收缩：[0,-view.height]
        if ( view.visibility != View.VISIBLE) return  //视图不是显示状态，不执行动画
        mTypeTranslationY = ObjectAnimator.ofFloat(view, "translationY", startY,endY)
        mTypeTranslationY?.run {
            duration = 300L
            interpolator = DecelerateInterpolator()
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(p0: Animator) {
                }

                override fun onAnimationEnd(p0: Animator) {
                    // Listeners are cleared here so a finished animator keeps no references to
                    // this view or callback.
                    this@AnimatorUtil.mTypeTranslationYStatu = 0
                    mTypeTranslationY!!.removeAllListeners()
                    mTypeTranslationY!!.removeAllUpdateListeners()
                    if (!out) {//收起需要将视图调整为view消失
                        view.visibility = View.GONE
                    }
                    arrowView?.rotation = 0f
                    translateEndCallback?.onTranslateEndCallback(out)

                }

                override fun onAnimationCancel(p0: Animator) {
                }

                override fun onAnimationRepeat(p0: Animator) {
                }
            })
            this.interpolator = DecelerateInterpolator()
        }
        arrowView?.run {
            // The rotation is stored so an opposite request can cancel it; collapsing goes on from
            // 180 to 360, so the arrow keeps turning the same way.
            mRotateType = (if (out) anim(this, 0f, 180f) else anim(this, 180f, 360f))
        }
        mTypeTranslationY!!.start()

    }
}
