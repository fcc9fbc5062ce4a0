/*
 * Reacts to the end of the ad dialog's first animation by closing the dialog. It either dismisses
 * the dialog directly or first runs a second animation that moves the dialog's iv_ad image onto
 * the home bannerLottie view. The first list item decides the path: position "1" takes the moving
 * animation and any other position dismisses at once. An ext.closeMode other than autoClose keeps
 * the dialog open after a normal end, while a cancel always closes it. The dialog is read from
 * dialogRef only when a callback runs, so it may be assigned after this listener is built.
 */
package com.fenvetix.ytk.ui.home

import android.animation.Animator
import android.view.View
import com.fenvetix.ytk.R
import com.fenvetix.ytk.dialog.AdDialog
import com.fenvetix.ytk.resp.HomeActivityBean
import kotlin.jvm.internal.Ref

/**
 * list must be non-empty with a HomeActivityBean first, and dialogRef.element must hold the AdDialog.
 */
internal class PopAnimatorListener(private val fragment: HomeFragment, private val list: List<*>, private val dialogRef: Ref.ObjectRef<AdDialog?>) : Animator.AnimatorListener {
    /**
     * Android calls onAnimationEnd after onAnimationCancel when an animator is cancelled, and this
     * flag lets only the first of those two callbacks act.
     */
    var isCancel = false

    override fun onAnimationStart(animation: Animator) {

    }

    override fun onAnimationEnd(animation: Animator) {
        if (isCancel) {
            return
        }
        isCancel = true

        if ((list[0] as HomeActivityBean).position == "1") {
            if ((list[0] as HomeActivityBean).ext != null) {
                // A null ext counts as autoClose here.
                if ((list[0] as HomeActivityBean).ext!!.closeMode != "autoClose") {
                    //关闭方式为手动不允许向第二个动画进行转化
                    return
                }
            }
            val view = (dialogRef!!.element as AdDialog).view
            val ivAd = view!!.findViewById<View>(R.id.iv_ad)
            val destImageView = fragment!!.mBinding.bannerLottie
            fragment!!.playAnimator(ivAd, destImageView, object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {

                }

                override fun onAnimationEnd(animation: Animator) {
                    // Dismissal waits until the image has reached the banner.
                    dialogRef.element?.dismiss()
                }

                override fun onAnimationCancel(animation: Animator) {

                }

                override fun onAnimationRepeat(animation: Animator) {

                }
            })
        } else {
            if ((list[0] as HomeActivityBean).ext != null) {
                if ((list[0] as HomeActivityBean).ext!!.closeMode != "autoClose") {
                    //关闭方式为手动不允许向第二个动画进行转化
                    return
                }
            }
            dialogRef.element?.dismiss()
        }
    }

    /**
     * Unlike onAnimationEnd, no closeMode check runs here.
     */
    override fun onAnimationCancel(animation: Animator) {
        if (isCancel) {
            return
        }
        isCancel = true
        if ((list[0] as HomeActivityBean).position == "1") {
            val view = (dialogRef!!.element as AdDialog).view
            val ivAd = view!!.findViewById<View>(R.id.iv_ad)
            val destImageView = fragment!!.mBinding.bannerLottie
            fragment!!.playAnimator(ivAd, destImageView, object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {

                }

                override fun onAnimationEnd(animation: Animator) {
                    dialogRef.element?.dismiss()
                }

                override fun onAnimationCancel(animation: Animator) {

                }

                override fun onAnimationRepeat(animation: Animator) {

                }
            })
        } else {
            dialogRef.element?.dismiss()
        }
    }

    override fun onAnimationRepeat(animation: Animator) {

    }
}
