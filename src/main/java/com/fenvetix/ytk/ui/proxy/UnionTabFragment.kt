/*
 * Shows union detail for the current account and opens the union management or expansion screens
 * after an auth check. onViewCreated waits for the first layout pass to animate flLayout's top
 * padding to zero, and listens for SwitchAccountEvent. doAfterAnim wires the swipe layout so that
 * every refresh, including the automatic first one, asks UnionTabPresenter for the detail. The
 * presenter answers through onUnionDetail, which stores the bean in the view model. Once a bean is
 * stored, later refreshes also ask the parent ProxyFragment to refresh invoices, and every
 * subscription kept in mRxList is dropped when the view or the fragment is destroyed.
 */
package com.fenvetix.ytk.ui.proxy

import android.animation.ValueAnimator
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.DecelerateInterpolator
import app.callback.AuthCheckListener
import app.callback.AuthCheckListener.AuthState
import app.util.EventBus
import app.util.UserSession
import com.fenvetix.ytk.BR
import com.fenvetix.ytk.R
import com.fenvetix.ytk.databinding.FragmentTabUnionBinding
import com.fenvetix.ytk.event.SwitchAccountEvent
import com.fenvetix.ytk.presenter.impl.UnionTabPresenter
import com.fenvetix.ytk.resp.UnionDetailBean
import com.fenvetix.ytk.ui.IDFragment
import com.fenvetix.ytk.ui.MainFragment
import com.fenvetix.ytk.util.SwipeUtil
import com.fenvetix.ytk.viewmodel.UnionModel
import com.fenvetix.ytk.views.UnionTabView
import com.velrorio.base.BaseFragment
import me.yokeyword.fragmentation.SupportFragment
import rx.Subscription

class UnionTabFragment() : BaseFragment<FragmentTabUnionBinding, UnionModel>(),UnionTabView {
    override fun onUnionDetail(unionDetailBean: UnionDetailBean) {
        // This stays null until the first load succeeds, and the refresh listener checks it to
        // decide whether to also refresh invoices.
        mViewModel!!.unionDetailBean = unionDetailBean
    }

    /**
     * Each subscription made here is added to this list so that both onDestroyView and onDestroy
     * can unsubscribe it; both methods clear the list afterwards.
     */
    private val mRxList = arrayListOf<Subscription>()
    private var valueAnimator: ValueAnimator? = null
    fun animPadding(){
        // The animation starts from whatever top padding flLayout has at call time, so 48 px
        // shrinks to 0 over 300 ms and slows near the end because of the DecelerateInterpolator.
        valueAnimator = ValueAnimator.ofInt(mBinding.flLayout.paddingTop, 0)
        valueAnimator!!.addUpdateListener { animator ->
            mBinding.flLayout.setPadding(0, animator.animatedValue as Int, 0, 0)
        }
        valueAnimator!!.interpolator = DecelerateInterpolator()
        valueAnimator!!.duration = 300
        valueAnimator!!.start()
    }
    override fun onDestroyView() {
        super.onDestroyView()
        // Unsubscribing here stops the SwitchAccountEvent handler from touching mBinding after the
        // view is gone.
        for (rx in mRxList) {
            rx.unsubscribe()
        }
        mRxList.clear()
    }

    override fun doAfterAnim() {
        SwipeUtil.initHeader(mBinding.header)
        mBinding.swipeLayout.setEnableLoadMore(false)
        // The presenter must exist before autoRefresh fires, because the listener dereferences it
        // with !!.
        mUnionTabPresenter = UnionTabPresenter(this)
        mBinding.swipeLayout.setOnRefreshListener {
            // On the first refresh the bean is still null, so only the detail request runs; the
            // cast throws if the parent is not a ProxyFragment.
            if(mViewModel!!.unionDetailBean != null){
                // 刷新发票数量
                (parentFragment as ProxyFragment).refreshInvoice(true)
            }
            mUnionTabPresenter!!.getUnionDetail(mBinding.swipeLayout)
        }
        // This fires the listener above, so the initial load takes the same path as a manual pull.
        mBinding.swipeLayout.autoRefresh(0)
        mBinding.rlUnionManage.setOnClickListener(this)
        mBinding.rlUnionExpand.setOnClickListener(this)
    }
    override fun onClick(view: View?) {
        super.onClick(view)
        when(view!!.id){
            R.id.rl_union_manage -> {
                //代理管理
                UserSession.getAuthManager().checkAuth(AuthCheckListener { authStatus ->
                    when (authStatus) {
                        AuthState.AUTHED -> {
                            var fragment = this.parentFragment
                            // The loop climbs the parent chain until it reaches a MainFragment; if
                            // none exists, fragment becomes null and the !! throws.
                            while (fragment !is MainFragment){
                                fragment = fragment!!.parentFragment
                            }
                            // The management screen is started from MainFragment, not from this
                            // tab's direct parent.
                            UnionManageFragment.newInstance(fragment as SupportFragment, null);
                        }
                        // When the user cancels the auth check, nothing happens.
                        AuthState.AUTH_CANCEL -> {
                        }
                        else ->
                            //认证失败 和 未认证
                            IDFragment.newInstance(this.parentFragment as SupportFragment, null)
                    }
                })
            }
            R.id.rl_union_expand ->{//代理扩展
                UserSession.getAuthManager().checkAuth(AuthCheckListener { authStatus ->
                    when (authStatus) {
                        AuthState.AUTHED ->{
                            var fragment = this.parentFragment
                            while (fragment !is MainFragment){
                                fragment = fragment!!.parentFragment
                            }
                            AllianceDefaultFragment.newInstance(fragment as SupportFragment, null)
                        }
                        AuthState.AUTH_CANCEL -> {
                        }
                        else -> {
                            // The failed and unauthenticated cases start IDFragment from the
                            // direct parent, not from MainFragment.
                            IDFragment.newInstance(this.parentFragment as SupportFragment, null)
                        }
                    }
                })
            }
        }
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        //开始动画
        mBinding.flLayout.viewTreeObserver.addOnGlobalLayoutListener(object :ViewTreeObserver.OnGlobalLayoutListener{
            override fun onGlobalLayout() {
                // The listener removes itself first, so the padding animation runs only once,
                // after the first layout pass when the real padding is known.
                mBinding.flLayout.viewTreeObserver.removeOnGlobalLayoutListener(this)
                animPadding()
            }
        })
        // Kept in mRxList so onDestroyView can unsubscribe. An account switch runs the same call as
        // the initial load.
        mRxList.add(EventBus.getInstance().toObservable(SwitchAccountEvent::class.java).subscribe {
            mBinding.swipeLayout.autoRefresh(0)//刷新
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Only a running animator is cancelled and released; a finished one keeps its reference.
        if (valueAnimator != null && valueAnimator!!.isRunning) {
            valueAnimator!!.cancel()
            valueAnimator!!.removeAllUpdateListeners()
            valueAnimator = null
        }
        // If onDestroyView already ran, the list is empty here because that method clears it.
        for (rx in mRxList) {
            rx.unsubscribe()
        }
        mRxList.clear()
    }

    /**
     * This is assigned in doAfterAnim and stays null until then.
     */
    var mUnionTabPresenter: UnionTabPresenter? = null
    override fun getLayoutId(): Int {
       return R.layout.fragment_tab_union
    }

    override fun getVariableId(): Int {
        return BR.unionTabModel
    }

}
