/*
 * Base activity built on SupportActivity that owns one CompositeSubscription for RxJava work and
 * one network status listener, both tied to the activity lifecycle. onCreate removes the title bar
 * and registers the listener. onDestroy unregisters it and unsubscribes every subscription added
 * through addSubscription, so results stop reaching a destroyed screen. The four dialog helpers
 * build MaterialDialog instances with a gray cancel label, a blue confirm label and a small corner
 * radius. The two-button versions can be cancelled by the user and the one-button versions cannot,
 * while the NoAutoDismiss variants keep the dialog open after a button press.
 */
package com.velrorio.base

import android.os.Bundle
import android.view.Window
import com.blankj.utilcode.util.NetworkUtils
import com.afollestad.materialdialogs.MaterialDialog
import app.util.DisplayUtil
import app.util.SpanUtil
import me.yokeyword.fragmentation.SupportActivity
import rx.Observable
import rx.Subscriber
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription

open class BaseActivity : SupportActivity() {

    /**
     * Collects every subscription made by addSubscription. Once it has been unsubscribed in
     * onDestroy, a CompositeSubscription immediately unsubscribes anything added to it afterwards.
     */
    private val mCompositeSubscription = CompositeSubscription()

    /**
     * Runs the observable's work on the io scheduler and delivers results on the main thread,
     * keeping the subscription so onDestroy can cancel it.
     */
    open fun <M> addSubscription(observable: Observable<M>, subscriber: Subscriber<M>) {
        mCompositeSubscription.add(
            observable.subscribeOn(Schedulers.io()).observeOn(
                AndroidSchedulers.mainThread()
            ).subscribe(subscriber)
        )
    }

    /**
     * 网络状态监听
     */
    private val onNetworkStatusChangedListener = NetworkStatusListener()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A window feature must be requested before any content view is set, so this comes right
        // after super.onCreate and before subclasses set their layout.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
        // Registered here and unregistered in onDestroy; each activity instance registers its own
        // listener object.
        NetworkUtils.registerNetworkStatusChangedListener(onNetworkStatusChangedListener)
    }

    override fun onDestroy() {
        NetworkUtils.unregisterNetworkStatusChangedListener(onNetworkStatusChangedListener)
        // When nothing was ever added, the composite is left subscribed; only activities that used
        // addSubscription reach the unsubscribed state.
        if (mCompositeSubscription.hasSubscriptions()) {
            mCompositeSubscription.unsubscribe()
        }
        super.onDestroy()
    }

    /**
     * 带左右按钮的弹窗
     */
    open fun showConfirmDialog(
        title: String,
        content: String,
        ok: String,
        cancel: String,
        positiveCallback: (MaterialDialog.() -> Unit),
        cancelCallback: (MaterialDialog.() -> Unit)?
    ) {
        // Shown with cancelable(true), so a back press or outside touch also closes it. With a
        // null cancelCallback, the gray button only closes the dialog.
        MaterialDialog(this).title(null, title)
            .message(null, content).negativeButton(
                null, SpanUtil.getSpanString(
                    cancel, resources.getColor(R.color.gray_9)
                ), cancelCallback
            )
            .positiveButton(
                null, SpanUtil.getSpanString(
                    ok, resources.getColor(R.color.blue_3A75F3)
                ), positiveCallback
            )
            .cornerRadius(DisplayUtil.toDp(2), null)
            .cancelable(true)
            .show()
    }

    /**
     * 带左右按钮的弹窗
     * 保存之前的弹窗，不消失
     */
    open fun showNoAutoDismissConfirmDialog(
        title: String,
        content: String,
        ok: String,
        cancel: String,
        positiveCallback: (MaterialDialog.() -> Unit),
        cancelCallback: (MaterialDialog.() -> Unit)?
    ) {
        // noAutoDismiss keeps the dialog open after either button, so positiveCallback must call
        // dismiss() itself when done. The user can still close it with a back press.
        MaterialDialog(this).title(null, title).message(null, content)
            .negativeButton(
                null, SpanUtil.getSpanString(
                    cancel, resources.getColor(R.color.gray_9)
                ), cancelCallback
            )
            .positiveButton(
                null, SpanUtil
                    .getSpanString(
                        ok,
                        resources.getColor(R.color.blue_3A75F3)
                    ), positiveCallback
            )
            .noAutoDismiss()
            .cornerRadius(DisplayUtil.toDp(2), null)
            .cancelable(true)
            .show()
    }

    /**
     * 不带左右按钮的弹窗
     */
    open fun showConfirmDialog(
        title: String,
        content: String,
        ok: String,
        positiveCallback: (MaterialDialog.() -> Unit)?
    ) {
        // cancelable(false) means this dialog closes only through its single button. A null
        // callback still lets that button close it.
        MaterialDialog(this)
            .title(null, title)
            .message(null, content).positiveButton(
                null, SpanUtil.getSpanString(
                    ok,
                    resources.getColor(R.color.blue_3A75F3)
                ), positiveCallback
            )
            .cornerRadius(DisplayUtil.toDp(2), null)
            .cancelable(false)
            .show()
    }

    /**
     * 不带左右按钮的弹窗
     */
    open fun showNoAutoDismissConfirmDialog(
        title: String,
        content: String,
        ok: String,
        positiveCallback: (MaterialDialog.() -> Unit)?
    ) {
        // Neither auto-dismiss nor cancellation applies here, so the dialog stays on screen until
        // positiveCallback dismisses it. Passing null leaves it open with no way to close it.
        MaterialDialog(this)
            .title(null, title)
            .message(null, content)
            .positiveButton(
                null, SpanUtil.getSpanString(
                    ok,
                    resources.getColor(R.color.blue_3A75F3)
                ), positiveCallback
            )
            .noAutoDismiss()
            .cornerRadius(DisplayUtil.toDp(2), null)
            .cancelable(false)
            .show()
    }
}
