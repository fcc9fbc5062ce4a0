/*
 * Shows the proxy tab and keeps its data current through a pull-to-refresh that starts two
 * presenter requests at once. Each request reports back through a success callback and a finish
 * callback. finishCount counts down the requests still open, and the refresh indicator stops when
 * it reaches zero. Clicks on the rows open pages on the nearest MainFragment ancestor. When the
 * view is created, the top padding animates to zero, and a SwitchAccountEvent subscription
 * restarts the refresh; the subscriptions and the animator are released on teardown.
 */
package com.fenvetix.ytk.ui.proxy

import android.animation.ValueAnimator
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.DecelerateInterpolator

import androidx.fragment.app.Fragment

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.google.gson.JsonObject
import com.fenvetix.ytk.BR
import com.fenvetix.ytk.R
import com.fenvetix.ytk.api.ApiService
import com.fenvetix.ytk.databinding.FragmentTabProxyBinding
import com.fenvetix.ytk.event.SwitchAccountEvent
import com.fenvetix.ytk.presenter.impl.ProxyTabPresenter
import com.fenvetix.ytk.resp.PartnerBaseInfoBean
import com.fenvetix.ytk.ui.IDFragment
import com.fenvetix.ytk.ui.MainFragment
import com.fenvetix.ytk.util.SwipeUtil
import com.fenvetix.ytk.util.listener.CallPhoneUtils
import com.fenvetix.ytk.viewmodel.ProxyModel
import com.fenvetix.ytk.views.ProxyTabView
import com.velrorio.base.BaseFragment
import com.velrorio.base.basic.WebFragment

import app.util.DisplayUtil
import app.util.EventBus
import app.util.SpanUtil
import app.util.UserSession
import app.callback.AuthCheckListener
import app.callback.AuthCheckListener.AuthState

import me.yokeyword.fragmentation.SupportFragment

import rx.Subscription
import rx.functions.Action1

class ProxyTabFragment : BaseFragment<FragmentTabProxyBinding, ProxyModel>(), ProxyTabView {


    private var valueAnimator: ValueAnimator? = null

    /**
     * Animates flLayout's top padding from its current value down to 0 over 300 ms. The animator
     * is kept in the field so that onDestroy can cancel it.
     */
    fun animPadding() {
        valueAnimator = ValueAnimator.ofInt(mBinding.flLayout.paddingTop, 0)
        valueAnimator!!.addUpdateListener { animator ->
            mBinding.flLayout.setPadding(0, animator.animatedValue as Int, 0, 0)
        }
        valueAnimator!!.interpolator = DecelerateInterpolator()
        valueAnimator!!.duration = 300
        valueAnimator!!.start()

    }

    override fun getVariableId(): Int {
        return BR.proxyTabModel
    }
    override fun getLayoutId(): Int {
        return R.layout.fragment_tab_proxy
    }

    /**
     * The presenter is created before the refresh listener is set, because autoRefresh(0) below
     * runs that listener at once and it calls the presenter.
     */
    override fun doAfterAnim() {
        mPresenter = ProxyTabPresenter(this)

        SwipeUtil.initHeader(mBinding.header)
        mBinding.swipeLayout.setOnRefreshListener {
            // The parent invoice refresh runs only once base info has loaded, so the first
            // automatic refresh skips it. The cast requires the parent fragment to be a
            // ProxyFragment.
            if (mViewModel!!.partnerBaseModel != null) {
                (parentFragment as ProxyFragment).refreshInvoice(true)
            }
            // Reset to 2 to match the two requests below. Each request's finish callback
            // decrements it.
            finishCount = 2
            mPresenter!!.getPartnerBaseInfo(mBinding.swipeLayout)
            mPresenter!!.isExtensionCard(mBinding.swipeLayout)
        }

        // Only pull-down refresh is used; loading more is switched off.
        mBinding.swipeLayout.setEnableLoadMore(false)
        mBinding.swipeLayout.autoRefresh(0)

        mBinding.rlPhone.setOnClickListener(this)
        mBinding.rlProxy.setOnClickListener(this)
        mBinding.rlExpand.setOnClickListener(this)
        mBinding.rlBankSetting.setOnClickListener(this)
    }

    private var mPresenter: ProxyTabPresenter? = null
    private val mRxList = ArrayList<Subscription>()

    // 尚未结束的请求数，全部结束后停止刷新
    var finishCount: Int = 2

    override fun onClick(view: View?) {
        super.onClick(view)
        when(view!!.id) {
            R.id.rl_bank_setting -> {
                val bundle = Bundle()
                bundle.putString("keyWebUrl", ApiService.API_SERVER_URL.paterWebPath + "qbk-profit/setting-list")
                bundle.putString("key_web_title", "增值业务分润设置")
                // Walks up the parentFragment chain until it finds a MainFragment, which then
                // hosts the web page. If the chain ends without one, the !! throws when it reaches
                // null.
                var fraParent: Fragment? = parentFragment
                while (fraParent !is MainFragment) {
                    fraParent = fraParent!!.parentFragment
                }
                WebFragment.newInstance((fraParent as SupportFragment), bundle)
            }
            R.id.rl_phone -> {
                // Does nothing until base info has loaded, since the dialog needs the referrer
                // phone number.
                if (mViewModel!!.partnerBaseModel == null) return
                val title = "推荐人电话${mViewModel!!.partnerBaseModel!!.parentPhoneNo}"
                MaterialDialog(context!!)
                        .title(null, "提示")
                        .message(null, SpanUtil.colorTextRange(title, context!!.resources.getColor(R.color.red_f94945), 5, mViewModel!!.partnerBaseModel!!.parentPhoneNo.length + 5), null)
                        .negativeButton(null, SpanUtil.colorText("取消", context!!.resources.getColor(R.color.gray_9)), null)
                        .positiveButton(null, SpanUtil.colorText("拨打", context!!.resources.getColor(R.color.blue_3a75f3))) {
                            CallPhoneUtils.callPhone(mViewModel!!.partnerBaseModel!!.parentPhoneNo)
                        }
                        .lifecycleOwner(activity!!)
                        .cornerRadius(DisplayUtil.dpToPx(2), null)
                        .cancelable(false)
                        .show()
            }
            R.id.rl_proxy -> {
                var fraParent: Fragment? = parentFragment
                while (fraParent !is MainFragment) {
                    fraParent = fraParent!!.parentFragment
                }
                ProxyManageFragment.newInstance((fraParent as SupportFragment), null)
            }
            R.id.rl_expand -> {
                // AUTHED opens the expand page. Any other state except AUTH_CANCEL opens the ID
                // page, and a cancel does nothing.
                UserSession.getInstance().checkAuth(object : AuthCheckListener {
                    override fun onAuthCheckCallback(authStatus: AuthState) {
                        if (authStatus === AuthState.AUTHED) {
                            var fraParent: Fragment? = parentFragment
                            while (fraParent !is MainFragment) {
                                fraParent = fraParent!!.parentFragment
                            }
                            ProxyExpandOuterFragment.newInstance((fraParent as SupportFragment), null)
                        } else if (authStatus != AuthState.AUTH_CANCEL) {
                            var fraParent: Fragment? = parentFragment
                            while (fraParent !is MainFragment) {
                                fraParent = fraParent!!.parentFragment
                            }
                            IDFragment.newInstance((fraParent as SupportFragment), null)
                        }
                    }
                })
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Subscriptions are released here and again in onDestroy. The clear makes the second pass
        // a no-op, and onViewCreated adds a fresh subscription for each new view.
        for (rx in mRxList) {
            rx.unsubscribe()
        }
        mRxList.clear()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The animator is cancelled and dropped only while it is still running. A finished
        // animator stays in the field.
        if (valueAnimator != null) {
            if (valueAnimator!!.isRunning) {
                valueAnimator!!.cancel()
                valueAnimator!!.removeAllUpdateListeners()
                valueAnimator = null
            }
        }
        for (rx in mRxList) {
            rx.unsubscribe()
        }
        mRxList.clear()
    }

    override fun onPartnerBaseInfoSucc(data: PartnerBaseInfoBean) {
        // Storing the data also enables the phone dialog and the invoice refresh on later pulls.
        mViewModel!!.partnerBaseModel = data
    }

    override fun onPartnerBaseInfoFailed(msg: String) {
    }

    override fun onPartnerBaseInfoFinish() {
        // For example, after a refresh sets the count to 2, the first finish leaves 1 and the
        // spinner keeps going. The second finish leaves 0 and stops it.
        finishCount--
        if (finishCount <= 0) {
            mBinding.swipeLayout.finishRefresh(0)
        }
    }

    override fun onExtensionCardSucc(data: JsonObject) {
        // The boolean in the "message" field decides whether the bank settings row is shown or
        // removed from layout.
        if (data["message"].asBoolean) {
            mBinding.rlBankSetting.visibility = View.VISIBLE
        } else {
            mBinding.rlBankSetting.visibility = View.GONE
        }
    }

    override fun onExtensionCardFinish() {
        finishCount--
        if (finishCount <= 0) {
            mBinding.swipeLayout.finishRefresh(0)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mBinding.flLayout.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // The listener removes itself on the first layout pass, so the padding animation
                // runs once and starts from the measured padding.
                mBinding.flLayout.viewTreeObserver.removeOnGlobalLayoutListener(this)
                animPadding()
            }
        })

        // The subscription is kept in mRxList so onDestroyView can unsubscribe it.
        mRxList.add(EventBus.getInstance().toObservable(SwitchAccountEvent::class.java)
                .subscribe(Action1<Any> {
                    // An account switch reloads the data through the same refresh listener as a
                    // manual pull.
                    mBinding.swipeLayout.autoRefresh(0)
                }))
    }
}
