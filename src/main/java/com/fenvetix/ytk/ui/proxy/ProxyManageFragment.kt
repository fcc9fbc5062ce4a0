/*
 * Shows a paged, filterable list of partner agents, with a search box and two collapsible filter
 * dropdowns, one for status and one for role type. Loading is gated. A pull-to-refresh first asks
 * the presenter for the status options and a function-show flag, and whichever of onStatusSucc or
 * onFunctionShowSucc arrives second lets getAgentDataDetail send the page request. Results come
 * back through the ProxyManageView callbacks, which fill mList, the list the row adapter shares,
 * and decide whether load-more stays on. Each dropdown opens and closes through its own
 * ValueAnimator, and a touch elsewhere, or a tap on the other header, collapses an open dropdown.
 */
package com.fenvetix.ytk.ui.proxy

import android.animation.Animator
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.AnticipateInterpolator
import android.view.inputmethod.EditorInfo

import androidx.recyclerview.widget.LinearLayoutManager

import com.fenvetix.ytk.BR
import com.fenvetix.ytk.R
import com.fenvetix.ytk.adapter.ProxyManageAdapter
import com.fenvetix.ytk.adapter.QueryCSAdapter
import com.fenvetix.ytk.databinding.FragmentProxyManageBinding
import com.fenvetix.ytk.presenter.impl.ProxyManagePresenter
import com.fenvetix.ytk.resp.AgentDataDetaiBean
import com.fenvetix.ytk.resp.CSBean
import com.fenvetix.ytk.util.RecyclerViewCornerRadius
import com.fenvetix.ytk.util.SwipeUtil
import com.fenvetix.ytk.viewmodel.ProxyManageModel
import com.fenvetix.ytk.views.ProxyManageView
import com.velrorio.base.BaseFragment
import ui.adapter.CommonAdapter
import com.velrorio.base.customview.loadmorerecyclerview.LoadMoreRecyclerView
import com.velrorio.base.customview.loadmorerecyclerview.manager.AnimRFLinearLayoutManager
import app.util.AppContext
import app.util.DisplayUtil
import app.util.OvershootInterpolator

import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt

import me.yokeyword.fragmentation.SupportFragment

import java.util.ArrayList
import java.util.TreeMap

/**
 * Acts as both the screen and the view the presenter reports to, so presenter results arrive
 * through the on...Succ and on...Failed overrides below.
 */
class ProxyManageFragment : BaseFragment<FragmentProxyManageBinding, ProxyManageModel>(), ProxyManageView {
    /**
     * Set once the function-show request succeeds; together with a non-empty mStatusList it gates
     * every page request in getAgentDataDetail.
     */
    var hasGetFunctionShow: Boolean = false
    var mPresenter: ProxyManagePresenter? = null
    /**
     * Status dropdown animator: it is null when idle, built fresh for each toggle and cleared in
     * onAnimationEnd, so a non-null running value means a toggle is in progress.
     */
    var mSelectorAnim: ValueAnimator? = null
    /**
     * Role dropdown animator, handled the same way as mSelectorAnim.
     */
    var mSelectorRoleAnim: ValueAnimator? = null
    var showFenRun: Boolean = false
    /**
     * Sent as the status filter with each page request; it starts empty, which is the same code
     * the prepended "全部" entry carries.
     */
    var mStatusType = ""
    /**
     * Sent as the roleType filter, with the same empty starting value as mStatusType.
     */
    var mRoleType = ""
    /**
     * Backs rvSelectorRole; once loaded, index 0 is the "全部" entry and the server types follow.
     */
    var mRoleList: ArrayList<CSBean> = arrayListOf()
    var mStatusList: ArrayList<CSBean> = arrayListOf()
    /**
     * The row adapter holds this same list instance, so it is cleared and appended in place and
     * never reassigned.
     */
    var mList: ArrayList<AgentDataDetaiBean.ContentBean> = arrayListOf()

    companion object {
        // Builds the fragment with the given arguments and pushes it through the caller's fragment
        // stack; nothing is returned.
        fun newInstance(fragment: SupportFragment, bundle: Bundle?) {
            val proxyFragment = ProxyManageFragment()
            proxyFragment.arguments = bundle
            fragment.start(proxyFragment)
        }
    }

    override fun getLayoutId() = R.layout.fragment_proxy_manage

    override fun getVariableId() = BR.proxyManageModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initToolBar("合作方管理")
        AppContext.tintDrawable(mBinding.vStatusDown.background, R.color.blue_3a75f3)
        // Numbers the first page as 1, which is the value getAgentDataDetail and the result
        // callbacks test to detect a fresh load.
        mBinding.recyclerView.setStart(1)
    }

    override fun statusBarColor(): Int { return R.color.transparent }

    /**
     * Runs the setup after the enter transition. The refresh listener is installed first, and the
     * presenter is created before autoRefresh, because the listener dereferences mPresenter with
     * !!.
     */
    override fun doAfterAnim() {
        SwipeUtil.initHeader(mBinding.header)
        mBinding.swipeLayout.setEnableLoadMore(false)
        // Each refresh either reloads page 1 or, if a prerequisite is missing, requests only the
        // missing pieces, whose callbacks then trigger the load.
        mBinding.swipeLayout.setOnRefreshListener { refreshLayout ->
            if (mStatusList.size != 0 && hasGetFunctionShow) {
                mBinding.recyclerView.setPage(1)
                getAgentDataDetail()
                return@setOnRefreshListener
            }
            // 查询代理商的流水 展现 和 状态 属性
            if (mStatusList.size == 0) {
                // Passing false fetches statuses without opening the dropdown; onStatusSucc then
                // calls getAgentDataDetail.
                mPresenter!!.getStatus(false)
            }
            if (!hasGetFunctionShow) {
                val param = TreeMap<String, Int>()
                // 2合作方管理
                param["functionType"] = 2
                mPresenter!!.functionShow(param)
            }
        }

        mPresenter = ProxyManagePresenter(this)

        mBinding.llSelectorStatusInner.setOnClickListener(this)
        mBinding.llSelectorRoleInner.setOnClickListener(this)
        // The pull-to-refresh is owned by swipeLayout, so the list's own refresh is turned off
        // below and only its load-more is used.
        mBinding.recyclerView.layoutManager = AnimRFLinearLayoutManager(context)
        initAdapter()
        // Fires the refresh listener above, which starts the first prerequisite and data requests.
        mBinding.swipeLayout.autoRefresh(0)
        mBinding.recyclerView.setRefreshEnable(false)
        mBinding.recyclerView.setLoadMoreEnable(true)
        val itemDecoration =  RecyclerViewCornerRadius(mBinding.recyclerView)
        // Rounds only the top-left and top-right corners, by 8dp each.
        itemDecoration.setCornerRadius(DisplayUtil.dpToPx(8).toInt(), DisplayUtil.dpToPx(8).toInt(), 0, 0)
        mBinding.recyclerView.addItemDecoration(itemDecoration)
        mBinding.recyclerView.setLoadDataListener(object : LoadMoreRecyclerView.LoadDataListener {
            override fun onRefresh() { }

            override fun onLoadMore() {
                // Advances to the next page before fetching; onAgentDataDetailFailed steps the
                // page back if the request fails.
                mBinding.recyclerView.setPage(+mBinding.recyclerView.getPage() + 1)
                getAgentDataDetail()
            }
        })
        addSearchListener()
        // A touch on the search field collapses any dropdown that is open (a list height above 0
        // means it is open), and returning false leaves the touch to be handled normally.
        mBinding.etQuery.setOnTouchListener { _, _ ->
            if (mBinding.rvSelectorStatus.height > 0) {
                startStatusAnim(
                    mBinding.llSelectorStatus, mBinding.vStatusDown,
                    mBinding.llSelectorStatusInner.height + AppContext.getViewHeight(mBinding.rvSelectorStatus)
                )
            }
            if (mBinding.rvSelectorRole.height > 0) {
                startRoleAnim(
                    mBinding.llSelectorRole, mBinding.vRoleDown,
                    mBinding.llSelectorRoleInner.height + AppContext.getViewHeight(mBinding.rvSelectorRole)
                )
            }
            false
        }
        // The same collapse-on-touch for the result list.
        mBinding.recyclerView.setOnTouchListener { _, _ ->
            if (mBinding.rvSelectorStatus.height > 0) {
                startStatusAnim(
                    mBinding.llSelectorStatus, mBinding.vStatusDown,
                    mBinding.llSelectorStatusInner.height + AppContext.getViewHeight(mBinding.rvSelectorStatus)
                )
            }
            if (mBinding.rvSelectorRole.height > 0) {
                startRoleAnim(
                    mBinding.llSelectorRole, mBinding.vRoleDown,
                    mBinding.llSelectorRoleInner.height + AppContext.getViewHeight(mBinding.rvSelectorRole)
                )
            }
            false
        }
        // The same again for the rest of the screen.
        mRootView!!.setOnTouchListener { _, _ ->
            if (mBinding.rvSelectorStatus.height > 0) {
                startStatusAnim(
                    mBinding.llSelectorStatus, mBinding.vStatusDown,
                    mBinding.llSelectorStatusInner.height + AppContext.getViewHeight(mBinding.rvSelectorStatus)
                )
            }
            if (mBinding.rvSelectorRole.height > 0) {
                startRoleAnim(
                    mBinding.llSelectorRole, mBinding.vRoleDown,
                    mBinding.llSelectorRoleInner.height + AppContext.getViewHeight(mBinding.rvSelectorRole)
                )
            }
            false
        }
        // Role types are fetched once here without expanding; statuses come through the refresh
        // path instead.
        mPresenter!!.proxyRoleTypes(false)
    }

    /**
     * Sends one page request built from the current page, the search text and both filters; it
     * does nothing until both the function flag and the status options have arrived.
     */
    fun getAgentDataDetail() {
        if (!hasGetFunctionShow || mStatusList.isEmpty()) {
            return
        }
        // A fresh load turns load-more back on, since a short earlier page may have switched it
        // off.
        if (mBinding.recyclerView.getPage() == 1) {
            mBinding.recyclerView.setLoadMoreEnable(true)
        }
        // The sorted map holds the request parameters.
        val map = TreeMap<String, Any>()
        map["current"] = mBinding.recyclerView.getPage()
        map["size"] = mBinding.recyclerView.getPageSize()
        // The sub-agent number filter is taken from the search box text as typed, and may be
        // empty.
        map["subAgentNo"] = mBinding.etQuery.text.toString()
        map["status"] = mStatusType
        map["roleType"] = mRoleType
        mPresenter!!.getAgentDataDetail(map, mBinding.swipeLayout)
    }

    /**
     * On page 1 the list is replaced, and on later pages the new records are appended. A null
     * records field still clears page 1, so an empty result shows an empty list.
     */
    override fun onAgentDataDetailSucc(agentDataDetaiBean: AgentDataDetaiBean) {
        if (agentDataDetaiBean.records != null) {
            if (mBinding.recyclerView.getPage() == 1) {
                mList.clear()
            }
            mList.addAll(agentDataDetaiBean.records)
        } else {
            if (mBinding.recyclerView.getPage() == 1) {
                mList.clear()
            }
        }
        mBinding.recyclerView.loadMoreComplete()
        mBinding.recyclerView.adapter!!.notifyDataSetChanged()
        if (mBinding.recyclerView.getPage() == 1) {
            mBinding.recyclerView.scrollToPosition(0)
        }
        // Stops load-more once a page comes back short. For example, with a page size of 20, a
        // reply of 12 records (or none) means no further pages are requested.
        if (agentDataDetaiBean.records == null || agentDataDetaiBean.records.isEmpty() || agentDataDetaiBean.records.size < mBinding.recyclerView.getPageSize()) {
            mBinding.recyclerView.setLoadMoreEnable(false)
        }
    }

    /**
     * Rolls back the page increment from onLoadMore so the next load-more retries the same page;
     * page 1 stays at 1.
     */
    override fun onAgentDataDetailFailed(msg: String) {
        if (mBinding.recyclerView.getPage() > 1) {
            mBinding.recyclerView.setPage(mBinding.recyclerView.getPage() - 1)
        }
        mBinding.recyclerView.loadMoreComplete()
    }

    /**
     * Each header toggles its own dropdown and collapses the other one if it is open. If a
     * header's options are not loaded yet, the tap fetches them with expand = true, and the
     * success callback opens the dropdown.
     */
    override fun onClick(v: View?) {
        super.onClick(v)
        when (v!!.id) {
            R.id.ll_selector_role_inner -> {
                if (mRoleList.size == 0) {
                    mPresenter!!.proxyRoleTypes(true)
                } else {
                    startRoleAnim(
                        mBinding.llSelectorRole, mBinding.vRoleDown,
                        mBinding.llSelectorRoleInner.height + AppContext.getViewHeight(mBinding.rvSelectorRole)
                    )

                    // With no status options, the status dropdown cannot be open, so there is
                    // nothing to collapse.
                    if (mStatusList.size == 0) {
                        return
                    }
                    if (mBinding.rvSelectorStatus.height > 0) {
                        startStatusAnim(
                            mBinding.llSelectorStatus, mBinding.vStatusDown,
                            mBinding.llSelectorStatusInner.height + AppContext.getViewHeight(mBinding.rvSelectorStatus)
                        )
                    }
                }
            }
            R.id.ll_selector_status_inner -> {
                if (mStatusList.size == 0) {
                    mPresenter!!.getStatus(true)
                } else {
                    startStatusAnim(
                        mBinding.llSelectorStatus, mBinding.vStatusDown,
                        mBinding.llSelectorStatusInner.height + AppContext.getViewHeight(mBinding.rvSelectorStatus)
                    )

                    // With no role options, the role dropdown was never filled, so there is
                    // nothing to collapse.
                    if (mRoleList.size == 0) {
                        return
                    }
                    if (mBinding.rvSelectorRole.height > 0) {
                        startRoleAnim(
                            mBinding.llSelectorRole, mBinding.vRoleDown,
                            mBinding.llSelectorRoleInner.height + AppContext.getViewHeight(mBinding.rvSelectorRole)
                        )
                    }
                }
            }
            else -> {}
        }
    }

    /**
     * Stops any running dropdown animation so it no longer updates views after destruction.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (mSelectorAnim != null) {
            if (mSelectorAnim!!.isRunning) {
                // Listeners are removed before cancel, because cancel notifies onAnimationCancel
                // and onAnimationEnd; the field is therefore cleared here rather than in the end
                // callback. An animator that has already finished has cleared itself.
                mSelectorAnim!!.removeAllUpdateListeners()
                mSelectorAnim!!.removeAllListeners()
                mSelectorAnim!!.cancel()
                mSelectorAnim = null
            }
        }

        if (mSelectorRoleAnim != null) {
            if (mSelectorRoleAnim!!.isRunning) {
                mSelectorRoleAnim!!.removeAllUpdateListeners()
                mSelectorRoleAnim!!.removeAllListeners()
                mSelectorRoleAnim!!.cancel()
                mSelectorRoleAnim = null
            }
        }
    }

    /**
     * Records the flag and then tries the page load, which runs only if the status options are
     * already present.
     */
    override fun onFunctionShowSucc(showFenRun: Boolean) {
        hasGetFunctionShow = true
        this.showFenRun = showFenRun
        getAgentDataDetail()
    }

    /**
     * Rebuilds the status options and adapter on each success, and then tries the page load, which
     * runs only if the function flag has already arrived.
     */
    override fun onStatusSucc(types: MutableList<CSBean>, expand: Boolean) {
        mStatusList.clear()
        // Prepends an entry with an empty code, matching the initial empty mStatusType.
        mStatusList.add(CSBean("", "全部"))
        mStatusList.addAll(types)
        mBinding.rvSelectorStatus.layoutManager = LinearLayoutManager(context)
        mBinding.rvSelectorStatus.adapter =
            QueryCSAdapter(mStatusList, R.layout.item_filter_check, StatusFilterBinder<CSBean>(this))
        (mBinding.rvSelectorStatus.adapter as CommonAdapter<*>).setNeedBackground(false)
        if (expand) {
            // A height of 0 means the new list has not been laid out yet, so the dropdown opens
            // after the next layout pass, when its measured height is available; the listener
            // removes itself so it fires only once.
            if (mBinding.rvSelectorStatus.height == 0) {
                mBinding.rvSelectorStatus.viewTreeObserver.addOnGlobalLayoutListener(object :
                    ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        mBinding.rvSelectorStatus.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        startStatusAnim(
                            mBinding.llSelectorStatus, mBinding.vStatusDown,
                            mBinding.slLayout.height + AppContext.getViewHeight(mBinding.rvSelectorStatus)
                        )
                    }
                })
            } else {
                startStatusAnim(
                    mBinding.llSelectorStatus, mBinding.vStatusDown,
                    mBinding.slLayout.height + AppContext.getViewHeight(mBinding.rvSelectorStatus)
                )
            }
        }
        getAgentDataDetail()
    }

    /**
     * Ends the refresh spinner, since no page request follows a failed status fetch.
     */
    override fun onStatusFailed(msg: String) {
        mBinding.swipeLayout.finishRefresh()
    }

    /**
     * An empty role list hides the whole role filter, leaving mRoleList and mRoleType untouched.
     * Otherwise the options, with an "all" entry first, are rebuilt and optionally opened, like
     * onStatusSucc.
     */
    override fun onProxyRoleTypes(types: MutableList<CSBean>, expand: Boolean) {
        if (types.isEmpty()) {
            mBinding.slRoleLayout.visibility = View.GONE
        } else {
            mBinding.slRoleLayout.visibility = View.VISIBLE
            mRoleList.clear()
            mRoleList.add(CSBean("", "全部"))
            mRoleList.addAll(types)
            mBinding.rvSelectorRole.layoutManager = LinearLayoutManager(context)
            mBinding.rvSelectorRole.adapter =
                QueryCSAdapter(mRoleList, R.layout.item_filter_check, RoleFilterBinder<CSBean>(this))
            (mBinding.rvSelectorRole.adapter as CommonAdapter<*>).setNeedBackground(false)
            if (expand) {
                if (mBinding.rvSelectorRole.height == 0) {
                    mBinding.rvSelectorRole.viewTreeObserver.addOnGlobalLayoutListener(object :
                        ViewTreeObserver.OnGlobalLayoutListener {
                        override fun onGlobalLayout() {
                            mBinding.rvSelectorRole.viewTreeObserver.removeOnGlobalLayoutListener(this)
                            startRoleAnim(
                                mBinding.llSelectorRole, mBinding.vRoleDown,
                                mBinding.slRoleLayout.height + AppContext.getViewHeight(mBinding.rvSelectorRole)
                            )
                        }
                    })
                } else {
                    startRoleAnim(
                        mBinding.llSelectorRole, mBinding.vRoleDown,
                        mBinding.slRoleLayout.height + AppContext.getViewHeight(mBinding.rvSelectorRole)
                    )
                }
            }
        }
    }

    private fun addSearchListener() {
        mBinding.etQuery.setOnEditorActionListener { textView, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH || event != null && event.keyCode == KeyEvent.KEYCODE_ENTER) {
                hideKeyboard()
                // The search goes through the refresh listener, so the query starts again from
                // page 1 when the prerequisites are present.
                mBinding.swipeLayout.autoRefresh(0)
                true
            } else {
                false
            }
        }
    }

    private fun initAdapter() {
        // These two counters are passed into AgentBinder, so every row binding reads and writes
        // the same two counters.
        val animPos = Ref.IntRef()
        val animIndex = Ref.IntRef()
        val adapter: CommonAdapter<AgentDataDetaiBean.ContentBean> =
            ProxyManageAdapter(mList, R.layout.item_union, AgentBinder<AgentDataDetaiBean.ContentBean>(this, animPos, animIndex))
        adapter.setNeedBackground(false)
        mBinding.recyclerView.adapter = adapter
    }

    /**
     * Toggles the role dropdown between its collapsed header height and the given height, and
     * ignores calls while a toggle animation is running.
     */
    private fun startRoleAnim(view: View, ivRole: View, height: Int) {
        if (mSelectorRoleAnim != null) {
            if (mSelectorRoleAnim!!.isRunning) {
                return
            }
        }
        // The collapsed height is 28dp rounded to pixels; for example, at a density of 3 it is
        // 84px.
        val collapsedHeight = DisplayUtil.dpToPx(28).roundToInt()
        // A view taller than the collapsed height counts as open, so it animates from the given
        // height down to the collapsed height with an anticipate curve.
        if (view.height > collapsedHeight) {
            val realParams = view.layoutParams
            if (mSelectorRoleAnim == null) {
                mSelectorRoleAnim =
                    ValueAnimator.ofInt(height, collapsedHeight).apply {
                        addUpdateListener(
                            RoleAnimUpdateListener(
                                realParams,
                                view,
                                collapsedHeight,
                                height,
                                ivRole
                            )
                        )
                    }
                // Clearing the field on end lets the next call build a new animator, because calls
                // that find an existing animator start nothing.
                mSelectorRoleAnim!!.addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {}
                    override fun onAnimationEnd(animation: Animator) {
                        mSelectorRoleAnim = null
                    }

                    override fun onAnimationCancel(animation: Animator) {}
                    override fun onAnimationRepeat(animation: Animator) {}
                })
                mSelectorRoleAnim!!.interpolator = AnticipateInterpolator()
                mSelectorRoleAnim!!.duration = 500
                mSelectorRoleAnim!!.start()
            }
        } else {
            val collapsedParams: ViewGroup.LayoutParams = view.layoutParams
            if (mSelectorRoleAnim == null) {
                mSelectorRoleAnim =
                    ValueAnimator.ofInt(height, collapsedParams.height).apply {
                        addUpdateListener(
                            RoleAnimUpdateListener(
                                collapsedParams,
                                view,
                                collapsedHeight,
                                height,
                                ivRole
                            )
                        )
                    }
                mSelectorRoleAnim!!.addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {}
                    override fun onAnimationEnd(animation: Animator) {
                        mSelectorRoleAnim = null
                    }

                    override fun onAnimationCancel(animation: Animator) {}
                    override fun onAnimationRepeat(animation: Animator) {}
                })
                mSelectorRoleAnim!!.interpolator = OvershootInterpolator()
                mSelectorRoleAnim!!.duration = 500
                mSelectorRoleAnim!!.start()
            }
        }
    }

    /**
     * Performs the same toggle as startRoleAnim for the status dropdown, using mSelectorAnim and
     * the same RoleAnimUpdateListener.
     */
    fun startStatusAnim(animView: View, rotateView: View, height: Int) {
        if (mSelectorAnim != null) {
            if (mSelectorAnim!!.isRunning) {
                return
            }
        }

        val collapsedHeight = DisplayUtil.dpToPx(28).roundToInt()
        // If the view is taller than the 28dp collapsed height, it collapses with an anticipate
        // curve; otherwise the animator runs from the given height to its current layout-params
        // height with an overshoot curve.
        if (animView.height > collapsedHeight) {
            val params: ViewGroup.LayoutParams = animView.layoutParams
            if (mSelectorAnim == null) {
                mSelectorAnim =
                    ValueAnimator.ofInt(height, collapsedHeight).apply {
                        addUpdateListener(
                            RoleAnimUpdateListener(
                                params, animView, collapsedHeight, height, rotateView
                            )
                        )
                    }
                // Clears mSelectorAnim on end so that the next status toggle can create a new
                // animator.
                mSelectorAnim!!.addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {}
                    override fun onAnimationEnd(animation: Animator) {
                        mSelectorAnim = null
                    }

                    override fun onAnimationCancel(animation: Animator) {}
                    override fun onAnimationRepeat(animation: Animator) {}
                })
                mSelectorAnim!!.interpolator = AnticipateInterpolator()
                mSelectorAnim!!.duration = 500
                mSelectorAnim!!.start()
            }
        } else {
            val collapsedParams: ViewGroup.LayoutParams = animView.layoutParams
            if (mSelectorAnim == null) {
                mSelectorAnim = ValueAnimator.ofInt(height, collapsedParams.height)
                    .apply {
                        addUpdateListener(
                            RoleAnimUpdateListener(
                                collapsedParams,
                                animView,
                                collapsedHeight,
                                height,
                                rotateView
                            )
                        )
                    }
                mSelectorAnim!!.addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {}
                    override fun onAnimationEnd(animation: Animator) {
                        mSelectorAnim = null
                    }

                    override fun onAnimationCancel(animation: Animator) {}
                    override fun onAnimationRepeat(animation: Animator) {}
                })
                mSelectorAnim!!.interpolator = OvershootInterpolator()
                mSelectorAnim!!.duration = 500
                mSelectorAnim!!.start()
            }
        }
    }

}
