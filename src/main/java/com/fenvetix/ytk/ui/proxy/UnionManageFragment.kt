/*
 * Shows a paged list of alliance records that can be filtered by a name search, a status selector
 * and a role selector, each selector being a panel that animates open and closed. Status and role
 * options come from the presenter through onStatusSucc and onAllianceTypeSucc. The first list
 * query is sent only once both option lists are loaded. getAllience builds the query from the
 * current page and filters. onAllianceSucc merges each page into mList, which the list adapter
 * shares. The two selector animators are cleared when they end so that the next toggle builds a
 * new one.
 */
package com.fenvetix.ytk.ui.proxy

import android.animation.Animator
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.AnticipateInterpolator
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.fenvetix.ytk.BR
import com.fenvetix.ytk.R
import com.fenvetix.ytk.adapter.QueryCSAdapter
import com.fenvetix.ytk.adapter.UnionManageAdapter
import com.fenvetix.ytk.databinding.FragmentUnionManageBinding
import com.fenvetix.ytk.presenter.impl.UnionManagePresenter
import com.fenvetix.ytk.resp.AllianceBean
import com.fenvetix.ytk.resp.CSBean
import com.fenvetix.ytk.util.RecyclerViewCornerRadius
import com.fenvetix.ytk.util.SwipeUtil
import com.fenvetix.ytk.util.TimeUtil
import com.fenvetix.ytk.util.listener.CallPhoneUtils
import com.fenvetix.ytk.viewmodel.UnionManageModel
import com.fenvetix.ytk.views.UnionManageView
import com.velrorio.base.BaseFragment
import ui.adapter.CommonAdapter
import app.callback.ViewBinder
import com.velrorio.base.customview.loadmorerecyclerview.LoadMoreRecyclerView
import com.velrorio.base.customview.loadmorerecyclerview.manager.AnimRFLinearLayoutManager
import app.util.AppContext
import app.util.DisplayUtil
import app.util.MaskUtils
import app.util.OvershootInterpolator
import app.util.SpanUtil

import java.util.TreeMap

import kotlin.math.roundToInt

import me.yokeyword.fragmentation.SupportFragment

/**
 * Acts as the view for UnionManagePresenter: the presenter's success and failure callbacks land in
 * the on...Succ and on...Failed overrides, and this fragment is also the click listener for both
 * selector headers.
 */
class UnionManageFragment : BaseFragment<FragmentUnionManageBinding, UnionManageModel>(),
        UnionManageView {
    companion object {
        /**
         * Creates the fragment with the given arguments and pushes it through the fragmentation
         * library's start on the caller; nothing is returned, so callers cannot keep a reference
         * to the new fragment.
         */
        fun newInstance(_mContext: SupportFragment, args: Bundle?) {
            val fragment = UnionManageFragment()
            fragment.arguments = args
            _mContext.start(fragment)
        }
    }

    /**
     * Runs a search when the keyboard's search action or an Enter key event fires, by hiding the
     * keyboard and starting a refresh, so the query picks up the current etQuery text in
     * getAllience.
     */
    private fun addSearchListener() {
        mBinding.etQuery.setOnEditorActionListener { _, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                    (event != null && KeyEvent.KEYCODE_ENTER == event.keyCode)) {
                hideKeyboard()
                // The refresh listener resets the page to 0 before querying, so a search always
                // starts from the first page.
                mBinding.swipeLayout.autoRefresh(0)
                // Returning true consumes the action; any other action falls through to false and
                // gets the default editor handling.
                return@setOnEditorActionListener true
            }
            false
        }
    }

    /**
     * Animator for the status panel, non-null only from its creation until its end callback;
     * startStatusAnim ignores calls while it is running.
     */
    var mSelectorAnim: ValueAnimator? = null
    /**
     * Animator for the role panel, with the same lifecycle as mSelectorAnim and managed by
     * startRoleAnim.
     */
    var mSelectorRoleAnim: ValueAnimator? = null
    var mPresenter: UnionManagePresenter? = null
    /**
     * Key of the chosen role option, sent as agencyType; it is set from the clicked entry in the
     * role panel.
     */
    var mRoleType = ""
    /**
     * Key of the chosen status option, sent as status; it is set from the clicked entry in the
     * status panel.
     */
    var mStatusType = ""
    /**
     * Role options with a prepended entry at index 0; the row binder also uses this list to turn
     * an agencyType key into the label it displays.
     */
    var mRoleList = arrayListOf<CSBean>()
    var mStatusList = arrayListOf<CSBean>()
    /**
     * Backing list shared with UnionManageAdapter; it is changed only in onAllianceSucc, and
     * notifyDataSetChanged follows each change.
     */
    var mList = arrayListOf<AllianceBean.ContentBean>()

    override fun getVariableId(): Int {
        return BR.unionManageModel
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_union_manage
    }

    override fun statusBarColor(): Int {
        return R.color.transparent
    }

    /**
     * Setup that runs after the enter animation, and the first call that depends on the binding:
     * it wires refresh and paging, creates the presenter, installs the adapter and starts the
     * first refresh.
     */
    override fun doAfterAnim() {
        val header = mBinding.header
        SwipeUtil.initHeader(header)
        // Paging is done by the RecyclerView's own load-more, so the swipe layout only provides
        // pull-to-refresh.
        mBinding.swipeLayout.setEnableLoadMore(false)
        mBinding.swipeLayout.setOnRefreshListener {
            // Until both option lists exist, a refresh only loads the missing ones with isClick
            // false; their success callbacks then call getAllience when the other list is also
            // present, so the first query waits for both lists.
            if (mStatusList.size == 0 || mRoleList.size == 0) {
                if (mStatusList.size == 0) {
                    mPresenter!!.getStatus(false)
                }
                if (mRoleList.size == 0) {
                    mPresenter!!.getAllianceType(false)
                }
                return@setOnRefreshListener
            }
            // The return above skips this reset, so a refresh that only fetched options keeps
            // whatever page was current.
            mBinding.recyclerView.page = 0
            getAllience()
        }
        // The refresh listener set above dereferences mPresenter, so the presenter must be created
        // before autoRefresh below fires it.
        mPresenter = UnionManagePresenter(this)
        mBinding.llSelectorStatusInner.setOnClickListener(this)
        mBinding.llSelectorRoleInner.setOnClickListener(this)
        mBinding.recyclerView.layoutManager = AnimRFLinearLayoutManager(context)
        initAdapter()
        mBinding.swipeLayout.autoRefresh(0)
        // Refresh on the RecyclerView is turned off because swipeLayout handles refresh; its
        // onRefresh callback below is left empty for that reason.
        mBinding.recyclerView.setRefreshEnable(false)

        mBinding.recyclerView.setLoadMoreEnable(true)
        // Rounds the top two corners of the list by 8dp each and leaves the bottom corners square.
        val radius = RecyclerViewCornerRadius(mBinding.recyclerView)
        radius.setCornerRadius(DisplayUtil.dpToPx(8).toInt(),
                DisplayUtil.dpToPx(8).toInt(), 0, 0)
        mBinding.recyclerView.addItemDecoration(radius)
        mBinding.recyclerView.setLoadDataListener(object :
                LoadMoreRecyclerView.LoadDataListener {
            override fun onLoadMore() {
                // Advances the page before querying; onAllianceSucc reads the same page to decide
                // whether to replace the list or append to it.
                mBinding.recyclerView.page += 1
                getAllience()
            }

            override fun onRefresh() {
            }
        })
        addSearchListener()
    }

    /**
     * Binds each alliance row. Rows show the opened icon and label for every record, the role
     * label matched from mRoleList, and a masked phone number; tapping the phone opens a call
     * dialog, and tapping the right-hand text opens AllianceCostFragment.
     */
    private fun initAdapter() {
        val adapter = UnionManageAdapter(mList, R.layout.item_union,
                object : ViewBinder<AllianceBean.ContentBean> {
                    // Measured once per binder and reused for every row, so the role, merchant and
                    // phone title labels take the same width as the name title and line up.
                    private var textWidth = 0
                    override fun onBindView(bean: AllianceBean.ContentBean,
                                            view: View,
                                            position: Int) {
                        val tvStatus = view.findViewById<TextView>(R.id.tv_status)
                        val tvMerchantNum = view.findViewById<TextView>(R.id.tv_merchant_num)
                        val tvRole = view.findViewById<TextView>(R.id.tv_role)
                        val tvUnion = view.findViewById<TextView>(R.id.tv_union)
                        val tvTime = view.findViewById<TextView>(R.id.tv_time)
                        val tvPhone = view.findViewById<TextView>(R.id.tv_phone)
                        val tvRight = view.findViewById<TextView>(R.id.tv_right)
                        val tvTitleName = view.findViewById<TextView>(R.id.tv_title_name)
                        val tvTitleRole = view.findViewById<TextView>(R.id.tv_title_role)
                        val tvTitleMerchant = view.findViewById<TextView>(R.id.tv_title_merchant)
                        val ivStatus = view.findViewById<ImageView>(R.id.iv_status)
                        val vRole = view.findViewById<ImageView>(R.id.v_role)
                        val vName = view.findViewById<ImageView>(R.id.v_name)
                        val vNum = view.findViewById<ImageView>(R.id.v_num)
                        val vPhone = view.findViewById<ImageView>(R.id.v_phone)
                        val tvTitlePhone = view.findViewById<TextView>(R.id.tv_title_phone)
                        val tvMerchantPhone = view.findViewById<TextView>(R.id.tv_merchant_phone)
                        vPhone.setImageResource(R.mipmap.icon_merchant_phone)
                        vName.setImageResource(R.mipmap.icon_merchant_name)
                        vRole.setImageResource(R.mipmap.icon_merchant_role)
                        vNum.setImageResource(R.mipmap.icon_merchant_sn)
                        // A width of zero means the value has not been measured yet, so the
                        // measurement is retried on later binds until it returns a non-zero width.
                        if (textWidth == 0) {
                            textWidth = AppContext.getViewWidth(tvTitleName)
                        }
                        tvTitleRole.layoutParams.width = textWidth
                        tvTitleRole.requestLayout()
                        tvTitleMerchant.layoutParams.width = textWidth
                        tvTitleMerchant.requestLayout()
                        tvTitlePhone.layoutParams.width = textWidth
                        tvTitlePhone.requestLayout()
                        tvStatus.text = "已开通"
                        ivStatus.setImageResource(R.mipmap.icon_merchant_opened)
                        // Linear scan for the entry whose key equals agencyType; if no key
                        // matches, tvRole's text is not set during this bind.
                        for (i in 0 until mRoleList.size) {
                            if (mRoleList[i].key == bean.agencyType) {
                                tvRole.text = mRoleList[i].value
                                break
                            }
                        }
                        tvPhone.setOnClickListener {
                            val content = "联系电话" + bean.phoneNo
                            // The coloured range runs from index 4 to phoneNo.length + 4, which
                            // matches the four-character prefix before the number; for an 11-digit
                            // number, characters 4 to 15 are coloured. The dialog is not
                            // cancelable, so only its two buttons close it, and the positive
                            // button dials bean.phoneNo.
                            MaterialDialog(context!!)
                                    .title(null, "提示")
                                    .message(null, SpanUtil.colorTextRange(content,
                                            context!!.resources.getColor(R.color.red_f94945),
                                            4,
                                            bean.phoneNo.length + 4))
                                    .negativeButton(
                                            null, SpanUtil.colorText("取消",
                                            context!!.resources.getColor(R.color.gray_9))
                                    )
                                    .positiveButton(null,
                                            SpanUtil.colorText("拨打",
                                                    context!!.resources.getColor(R.color.blue_3a75f3))) {
                                        CallPhoneUtils.callPhone(bean.phoneNo)
                                    }
                                    .lifecycleOwner(activity!!)
                                    .cornerRadius(DisplayUtil.dpToPx(2), null)
                                    .cancelable(false)
                                    .show()
                        }
                        tvRight.setOnClickListener {
                            val bundle = Bundle()
                            bundle.putLong("subAgencyNo", bean.agencyNo)
                            // Passes the role label as shown on screen, not the raw agencyType
                            // key, so it depends on the lookup above having set tvRole.
                            bundle.putString("subAgencyType", tvRole.text.toString())
                            AllianceCostFragment.newInstance(this@UnionManageFragment, bundle)
                        }
                        tvTime.text = TimeUtil.timestamp2Date(bean.createTime.toString())
                        tvUnion.text = (bean.agencyName)
                        tvMerchantNum.text = (bean.customerCount.toString())
                        // The full number is used by the dialog and the call; only the displayed
                        // copy is masked.
                        tvMerchantPhone.text = (MaskUtils.maskPhone(bean.phoneNo))
                    }
                })
        // Both this adapter and the selector adapters turn off the adapter's background handling.
        adapter.setNeedBackground(false)
        mBinding.recyclerView.adapter = adapter
    }

    /**
     * Sets the title, tints the status arrow's background, and installs touch handlers that
     * collapse any open selector panel when the user touches the search field, the list or the
     * root view.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initToolBar("联盟管理")
        val backGroundDrawable = mBinding.vStatusDown.background
        AppContext.tintDrawable(backGroundDrawable, R.color.blue_3a75f3)
        mBinding.etQuery.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(p0: View?, event: MotionEvent?): Boolean {
                // A height above zero means the panel's list is showing. when runs only the first
                // matching branch, so if both panels were open, one touch collapses only the
                // status panel.
                when {
                    mBinding.rvSelectorStatus.height > 0 -> startStatusAnim(mBinding.llSelectorStatus,
                            mBinding.vStatusDown,
                            mBinding.llSelectorStatusInner.height + AppContext.getViewHeight(mBinding.rvSelectorStatus))
                    mBinding.rvSelectorRole.height > 0 -> startRoleAnim(mBinding.llSelectorRole,
                            mBinding.vRoleDown,
                            mBinding.llSelectorRoleInner.height + AppContext.getViewHeight(mBinding.rvSelectorRole))
                }
                // Returning false leaves the touch unconsumed, so the view still gets normal
                // focus, scroll and click handling.
                return false
            }
        })
        mBinding.recyclerView.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(p0: View?, event: MotionEvent?): Boolean {
                when {
                    mBinding.rvSelectorStatus.height > 0 -> startStatusAnim(mBinding.llSelectorStatus,
                            mBinding.vStatusDown,
                            mBinding.llSelectorStatusInner.height + AppContext.getViewHeight(mBinding.rvSelectorStatus))
                    mBinding.rvSelectorRole.height > 0 -> startRoleAnim(mBinding.llSelectorRole,
                            mBinding.vRoleDown,
                            mBinding.llSelectorRoleInner.height + AppContext.getViewHeight(mBinding.rvSelectorRole))
                }
                return false
            }
        })
        // Touches on the root view outside any child that consumes them also collapse an open
        // panel.
        mRootView!!.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(p0: View?, p1: MotionEvent?): Boolean {
                when {
                    mBinding.rvSelectorStatus.height > 0 -> startStatusAnim(mBinding.llSelectorStatus,
                            mBinding.vStatusDown,
                            mBinding.llSelectorStatusInner.height + AppContext.getViewHeight(mBinding.rvSelectorStatus))
                    mBinding.rvSelectorRole.height > 0 -> startRoleAnim(mBinding.llSelectorRole,
                            mBinding.vRoleDown,
                            mBinding.llSelectorRoleInner.height + AppContext.getViewHeight(mBinding.rvSelectorRole))
                }
                return false
            }

        })
    }

    /**
     * Hit test in screen coordinates using the view's measured size, with inclusive edges and
     * false for a null view. Example: a view at screen (100, 200) measured 50 by 30 accepts x from
     * 100 to 150 and y from 200 to 230.
     */
    private fun isTouchPointInView(
            view: View?,
            x: Float,
            y: Float): Boolean {
        if (view == null) {
            return false
        }
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        val left = location[0]
        val top = location[1]
        val right = left + view.measuredWidth
        val bottom = top + view.measuredHeight
        return y >= top && y <= bottom && x >= left && x <= right
    }

    /**
     * Rebuilds the status options and their adapter each time. isClick is true when the fetch came
     * from tapping the header, which means the panel should open once the options are loaded.
     */
    override fun onStatusSucc(
            types: List<CSBean>,
            isClick: Boolean) {
        mStatusList.clear()
        // Entry with an empty key prepended as option 0; choosing it sets mStatusType to an empty
        // string.
        mStatusList.add(CSBean("", "全部"))
        mStatusList.addAll(types)
        mBinding.rvSelectorStatus.layoutManager = LinearLayoutManager(context)
        val adapter = QueryCSAdapter(mStatusList, R.layout.item_filter_check,
                object : ViewBinder<CSBean> {
                    override fun onBindView(bean: CSBean,
                                            view: View,
                                            position: Int) {
                        val tvFilter = view.findViewById<TextView>(R.id.tv_filter)
                        tvFilter.text = bean.value
                        if (bean.checked) {
                            tvFilter.setTextColor(resources.getColor(R.color.white))
                            tvFilter.background = resources.getDrawable(R.drawable.shape_r16_96c1fa)
                        } else {
                            tvFilter.setTextColor(resources.getColor(R.color.black_3))
                            tvFilter.setBackgroundColor(resources.getColor(R.color.bg_white))
                        }
                        // Single-choice selection: every entry is unchecked, then the tapped one
                        // is checked, and its key becomes the status filter.
                        view.setOnClickListener {
                            for (i in mStatusList) i.checked = false
                            mStatusType = bean.key
                            bean.checked = true
                            mBinding.rvSelectorStatus.adapter!!.notifyDataSetChanged()
                            // Fires the header's click, which routes through onClick to collapse
                            // this panel.
                            mBinding.llSelectorStatusInner.performClick()
                            mBinding.tvSelectorStatus.text = bean.value
                            // Starts a refresh, and the refresh listener resets the page and
                            // queries with the new filter.
                            mBinding.swipeLayout.autoRefresh(0)
                        }
                    }
                })
        adapter.setNeedBackground(false)
        mBinding.rvSelectorStatus.adapter = adapter
        if (isClick) {
            // Before the first layout the list has no height, so the open animation waits for the
            // next global layout. The listener removes itself so that it runs only once.
            if (mBinding.rvSelectorStatus.height == 0) {
                mBinding.rvSelectorStatus.viewTreeObserver.addOnGlobalLayoutListener(object :
                        ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        mBinding.rvSelectorStatus.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        startStatusAnim(mBinding.llSelectorStatus,
                                mBinding.vStatusDown,
                                mBinding.slLayout.height + AppContext.getViewHeight(mBinding.rvSelectorStatus))
                    }
                })
            } else {
                startStatusAnim(mBinding.llSelectorStatus,
                        mBinding.vStatusDown,
                        mBinding.slLayout.height + AppContext.getViewHeight(mBinding.rvSelectorStatus))
            }
        }
        // Loads the first page only once the role options also exist, which pairs with the same
        // check in onAllianceTypeSucc.
        if (mRoleList.size > 0) {
            getAllience()
        }
    }

    override fun onStatusFailed(msg: String) {
        // Ends the refresh spinner started by the refresh listener, because no list query follows
        // when the options failed to load.
        mBinding.swipeLayout.finishRefresh()
    }

    /**
     * Mirrors onStatusSucc for the role panel: it rebuilds the options with a prepended entry that
     * has an empty key, wires single-choice selection to mRoleType, and opens the panel when
     * isClick is true.
     */
    override fun onAllianceTypeSucc(
            types: List<CSBean>,
            isClick: Boolean) {
        mRoleList.clear()
        mRoleList.add(CSBean("", "全部"))
        mRoleList.addAll(types)
        mBinding.rvSelectorRole.layoutManager = LinearLayoutManager(context)
        mBinding.rvSelectorRole.adapter = QueryCSAdapter(mRoleList,
                R.layout.item_filter_check,
                object : ViewBinder<CSBean> {
                    override fun onBindView(bean: CSBean,
                                            view: View,
                                            position: Int) {
                        val tvFilter = view.findViewById<TextView>(R.id.tv_filter)
                        tvFilter.text = bean.value
                        if (bean.checked) {
                            tvFilter.setTextColor(resources.getColor(R.color.white))
                            tvFilter.background = resources.getDrawable(R.drawable.shape_r16_96c1fa)
                        } else {
                            tvFilter.setTextColor(resources.getColor(R.color.black_3))
                            tvFilter.setBackgroundColor(resources.getColor(R.color.bg_white))
                        }
                        view.setOnClickListener {
                            for (i in mRoleList) i.checked = false
                            mRoleType = bean.key
                            bean.checked = true
                            mBinding.rvSelectorRole.adapter!!.notifyDataSetChanged()
                            mBinding.llSelectorRoleInner.performClick()
                            mBinding.tvSelectorRole.text = bean.value
                            mBinding.swipeLayout.autoRefresh(0)
                        }
                    }
                })
        (mBinding.rvSelectorRole.adapter as CommonAdapter<*>).setNeedBackground(false)
        // As with status, the open animation waits for the first layout when the list still has
        // zero height.
        if (isClick) {
            if (mBinding.rvSelectorRole.height == 0) {
                mBinding.rvSelectorRole.viewTreeObserver.addOnGlobalLayoutListener(object :
                        ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        mBinding.rvSelectorRole.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        startRoleAnim(mBinding.llSelectorRole,
                                mBinding.vRoleDown,
                                mBinding.slRoleLayout.height + AppContext.getViewHeight(mBinding.rvSelectorRole))
                    }
                })
            } else {
                startRoleAnim(mBinding.llSelectorRole,
                        mBinding.vRoleDown,
                        mBinding.slRoleLayout.height + AppContext.getViewHeight(mBinding.rvSelectorRole))
            }
        }
        // Queries only when the status options are also present, so whichever option callback
        // arrives second triggers the first load.
        if (mStatusList.size > 0) {
            getAllience()
        }
    }

    override fun onAllianceTypeFailed(msg: String) {
        mBinding.swipeLayout.finishRefresh()
    }

    /**
     * Builds the query from the shared paging state and the three filters, then hands it to the
     * presenter along with both containers.
     */
    fun getAllience() {
        // The first page turns load-more back on, because reaching the last page in onAllianceSucc
        // may have turned it off.
        if (mBinding.recyclerView.page == 0) {
            mBinding.recyclerView.setLoadMoreEnable(true)
        }
        // A TreeMap iterates keys in sorted order: agencyName, agencyType, page, size, status.
        val map = TreeMap<String, Any>()
        map["page"] = mBinding.recyclerView.page
        map["size"] = mBinding.recyclerView.pageSize
        map["agencyName"] = mBinding.etQuery.text.toString()
        map["agencyType"] = mRoleType
        map["status"] = mStatusType
        mPresenter!!.getAlliance(map, mBinding.swipeLayout, mBinding.recyclerView)
    }

    /**
     * Page 0 replaces the list and any later page appends to it. A missing content list clears
     * page 0 and still ends the load-more state.
     */
    override fun onAllianceSucc(allianceBean: AllianceBean) {
        if (allianceBean.content != null) {
            if (mBinding.recyclerView.page == 0) {
                mList.clear()
            } else {
                // Only appended pages end a load-more; page 0 came from pull-to-refresh.
                mBinding.recyclerView.loadMoreComplete()
            }
            mList.addAll(allianceBean.content)
        } else {
            if (mBinding.recyclerView.page == 0) {
                mList.clear()
            }
            mBinding.recyclerView.loadMoreComplete()
        }
        mBinding.recyclerView.adapter!!.notifyDataSetChanged()
        if (mBinding.recyclerView.page == 0) {
            // After a fresh first page the list goes back to the top, so the view does not keep an
            // offset from the old data.
            mBinding.recyclerView.scrollToPosition(0)
        }
        // A short or empty page marks the end. With pageSize 10, a page of 7 turns load-more off;
        // a page of exactly 10 leaves it on, and the next load may come back empty.
        if (allianceBean.content == null || allianceBean.content.isEmpty() ||
                allianceBean.content.size < mBinding.recyclerView.pageSize) {
            mBinding.recyclerView.setLoadMoreEnable(false)
        }
    }

    override fun onAllianceFailed(msg: String) {
    }

    /**
     * Toggles the tapped selector's panel and collapses the other one if it is open. If the tapped
     * panel's options are not loaded yet, it fetches them with isClick true and returns, and the
     * success callback opens the panel.
     */
    override fun onClick(v: View?) {
        super.onClick(v)
        when (v!!.id) {
            R.id.ll_selector_status_inner -> {
                if (mStatusList.size == 0) {
                    mPresenter!!.getStatus(true)
                    return
                }
                startStatusAnim(mBinding.llSelectorStatus,
                        mBinding.vStatusDown,
                        mBinding.llSelectorStatusInner.height + AppContext.getViewHeight(mBinding.rvSelectorStatus))
                // Without role options there is no role panel to collapse, so the rest of this
                // case is skipped.
                if (mRoleList.size == 0) {
                    return
                }
                // Collapses the role panel only when it is showing, because startRoleAnim would
                // otherwise treat the call as an open.
                if (mBinding.rvSelectorRole.height > 0) {
                    startRoleAnim(mBinding.llSelectorRole,
                            mBinding.vRoleDown,
                            mBinding.llSelectorRoleInner.height + AppContext.getViewHeight(mBinding.rvSelectorRole))
                }
            }
            // Same flow as the status case, with the roles and statuses swapped.
            R.id.ll_selector_role_inner -> {
                if (mRoleList.size == 0) {
                    mPresenter!!.getAllianceType(true)
                    return
                }
                startRoleAnim(mBinding.llSelectorRole,
                        mBinding.vRoleDown,
                        mBinding.llSelectorRoleInner.height + AppContext.getViewHeight(mBinding.rvSelectorRole))
                if (mStatusList.size == 0) {
                    return
                }
                if (mBinding.rvSelectorStatus.height > 0) {
                    startStatusAnim(mBinding.llSelectorStatus,
                            mBinding.vStatusDown,
                            mBinding.llSelectorStatusInner.height + AppContext.getViewHeight(mBinding.rvSelectorStatus))
                }
            }
        }
    }

    /**
     * Opens or closes the role panel by animating the layout height of animView and rotating
     * rotateView in step with it. The current height decides the direction: above 28dp closes,
     * otherwise it opens.
     */
    private fun startRoleAnim(
            animView: View,
            rotateView: View,
            pullHeight: Int) {
        // A running animation is never restarted or reversed, so taps made during those 500ms are
        // ignored.
        if (mSelectorRoleAnim != null && mSelectorRoleAnim!!.isRunning)
            return
        // 28dp in pixels, for example 84 at density 3; this is the height of the closed panel.
        val minH = DisplayUtil.dpToPx(28).roundToInt()
        // Closing animates from pullHeight down to minH with an anticipate interpolator.
        if (animView.height > minH) {
            val layoutParams = animView.layoutParams
            // A non-null animator that is not running leaves this call with no effect; the end
            // callback resets the field to null so the next call can build a new one.
            if (mSelectorRoleAnim == null) {
                mSelectorRoleAnim = ValueAnimator.ofInt(pullHeight, minH)
                mSelectorRoleAnim!!.addUpdateListener(object : ValueAnimator.AnimatorUpdateListener {
                    override fun onAnimationUpdate(animation: ValueAnimator) {
                        layoutParams.height = animation.animatedValue as Int
                        animView.requestLayout()
                        // The rotation scales linearly from 0 at minH to 180 at pullHeight. With
                        // minH 84 and pullHeight 400, a height of 242 gives (158 / 316) * 180 = 90
                        // degrees.
                        rotateView.rotation =
                                180 * ((layoutParams.height - minH) * 1f / (pullHeight - minH))
                    }
                })
                mSelectorRoleAnim!!.addListener(object : Animator.AnimatorListener {
                    override fun onAnimationRepeat(animation: Animator?) {
                    }

                    override fun onAnimationEnd(animation: Animator?) {
                        // Clearing the field here lets the next toggle create a fresh animator
                        // with the heights current at that time.
                        mSelectorRoleAnim = null
                    }

                    override fun onAnimationCancel(animation: Animator?) {
                    }

                    override fun onAnimationStart(animation: Animator?) {
                    }
                })
                mSelectorRoleAnim!!.interpolator = AnticipateInterpolator()
                mSelectorRoleAnim!!.duration = 500
                mSelectorRoleAnim!!.start()
            }
        } else {
            // In the other branch the values run from pullHeight to the layout height the view
            // held when the animator was built, with an overshoot interpolator.
            val layoutParams = animView.layoutParams
            if (mSelectorRoleAnim == null) {
                mSelectorRoleAnim = ValueAnimator.ofInt(pullHeight, layoutParams.height)
                mSelectorRoleAnim!!.addUpdateListener(object : ValueAnimator.AnimatorUpdateListener {
                    override fun onAnimationUpdate(animation: ValueAnimator) {
                        layoutParams.height = animation.animatedValue as Int
                        animView.requestLayout()
                        rotateView.rotation =
                                180 * ((layoutParams.height - minH) * 1f / (pullHeight - minH))
                    }
                })
                mSelectorRoleAnim!!.addListener(object : Animator.AnimatorListener {
                    override fun onAnimationRepeat(animation: Animator?) {
                    }

                    override fun onAnimationEnd(animation: Animator?) {
                        mSelectorRoleAnim = null
                    }

                    override fun onAnimationCancel(animation: Animator?) {
                    }

                    override fun onAnimationStart(animation: Animator?) {
                    }
                })
                mSelectorRoleAnim!!.interpolator = OvershootInterpolator()
                mSelectorRoleAnim!!.duration = 500
                mSelectorRoleAnim!!.start()
            }
        }
    }

    /**
     * Same height and rotation animation as startRoleAnim, driven by mSelectorAnim for the status
     * panel; it is not private, unlike the role version.
     */
    fun startStatusAnim(
            animView: View,
            rotateView: View,
            pullHeight: Int) {
        // Drops the call while the status animation is running, so the header click and the touch
        // handlers cannot stack animations.
        if (mSelectorAnim != null && mSelectorAnim!!.isRunning)
            return
        val minH = DisplayUtil.dpToPx(28).roundToInt()
        if (animView.height > minH) {
            val layoutParams = animView.layoutParams
            if (mSelectorAnim == null) {
                mSelectorAnim = ValueAnimator.ofInt(pullHeight, minH)
                mSelectorAnim!!.addUpdateListener(object : ValueAnimator.AnimatorUpdateListener {
                    override fun onAnimationUpdate(animation: ValueAnimator) {
                        layoutParams.height = animation.animatedValue as Int
                        animView.requestLayout()
                        rotateView.rotation =
                                180 * ((layoutParams.height - minH) * 1f / (pullHeight - minH))
                    }
                })
                mSelectorAnim!!.addListener(object : Animator.AnimatorListener {
                    override fun onAnimationRepeat(animation: Animator?) {
                    }

                    override fun onAnimationEnd(animation: Animator?) {
                        mSelectorAnim = null
                    }

                    override fun onAnimationCancel(animation: Animator?) {
                    }

                    override fun onAnimationStart(animation: Animator?) {
                    }
                })
                mSelectorAnim!!.interpolator = AnticipateInterpolator()
                mSelectorAnim!!.duration = 500
                mSelectorAnim!!.start()
            }
        } else {
            val layoutParams = animView.layoutParams
            if (mSelectorAnim == null) {
                // Same as the role panel's branch: the animation starts at pullHeight and ends at
                // the height the layout parameters held when it was built.
                mSelectorAnim = ValueAnimator.ofInt(pullHeight, layoutParams.height)
                mSelectorAnim!!.addUpdateListener(object : ValueAnimator.AnimatorUpdateListener {
                    override fun onAnimationUpdate(animation: ValueAnimator) {
                        layoutParams.height = animation.animatedValue as Int
                        animView.requestLayout()
                        rotateView.rotation =
                                180 * ((layoutParams.height - minH) * 1f / (pullHeight - minH))
                    }
                })
                mSelectorAnim!!.addListener(object : Animator.AnimatorListener {
                    override fun onAnimationRepeat(animation: Animator?) {
                    }

                    override fun onAnimationEnd(animation: Animator?) {
                        mSelectorAnim = null
                    }

                    override fun onAnimationCancel(animation: Animator?) {
                    }

                    override fun onAnimationStart(animation: Animator?) {
                    }
                })
                mSelectorAnim!!.interpolator = OvershootInterpolator()
                mSelectorAnim!!.duration = 500
                mSelectorAnim!!.start()
            }
        }
    }

    /**
     * Cancels only animators that are still running. Listeners are removed first so that neither
     * the height updates nor the end callback touch views after destruction, which is why the
     * field is cleared here by hand.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (mSelectorAnim != null && mSelectorAnim!!.isRunning) {
            mSelectorAnim!!.removeAllUpdateListeners()
            mSelectorAnim!!.removeAllListeners()
            mSelectorAnim!!.cancel()
            mSelectorAnim = null
        }
        if (mSelectorRoleAnim != null && mSelectorRoleAnim!!.isRunning) {
            mSelectorRoleAnim!!.removeAllUpdateListeners()
            mSelectorRoleAnim!!.removeAllListeners()
            mSelectorRoleAnim!!.cancel()
            mSelectorRoleAnim = null
        }
    }
}
