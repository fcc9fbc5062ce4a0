/*
 * Shows a paged, filterable list of reward change-log records, searchable by serial number (posSn)
 * and filterable by status. On pull-to-refresh it first makes sure two dictionaries, batch
 * statuses and reward modes, are loaded through the presenter. mCount counts the dictionary
 * replies still pending, and the first page is requested only when it reaches zero. Rows are
 * labelled by matching each record's rewardMode and status against those dictionaries. The status
 * dropdown (rvType inside rlSelector) slides in and out through AnimatorUtil, and picking an entry
 * sets mStatus and reloads from page 0, while scrolling to the end fetches the next page.
 */
package com.fenvetix.ytk.ui.home.terminal

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.UnderlineSpan
import android.view.KeyEvent
import android.view.View
import android.view.ViewTreeObserver
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.fenvetix.ytk.BR
import com.fenvetix.ytk.R
import com.fenvetix.ytk.adapter.QueryDictionaryAdapter
import com.fenvetix.ytk.adapter.RewardQueryAdapter
import com.fenvetix.ytk.databinding.FragmentRewardQueryBinding
import com.fenvetix.ytk.presenter.impl.RewardQueryPresenter
import com.fenvetix.ytk.resp.DictionaryBean
import com.fenvetix.ytk.resp.RewardTranferLogBean
import com.fenvetix.ytk.util.AnimatorUtil
import com.fenvetix.ytk.util.SwipeUtil
import com.fenvetix.ytk.viewmodel.RewardQueryModel
import com.fenvetix.ytk.views.RewardModeQueryView
import com.velrorio.base.BaseFragment
import com.velrorio.base.customview.loadmorerecyclerview.LoadMoreRecyclerView
import com.velrorio.base.customview.loadmorerecyclerview.manager.AnimRFLinearLayoutManager

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import app.callback.ViewBinder
import app.util.DisplayUtil
import app.util.SpanUtil
import app.util.ToastUtil

import java.util.TreeMap

class RewardQueryFragment :
        BaseFragment<FragmentRewardQueryBinding, RewardQueryModel>(), RewardModeQueryView {

    var mPresenter: RewardQueryPresenter? = null
    /**
     * Set to 2 or 1 just before dictionary requests are sent and decremented in onDictionarySucc.
     * The log query starts once it drops to 0 or below. A failed dictionary reply does not
     * decrement it.
     */
    var mCount = 2 //待返回的字典请求数
    /**
     * Filled in onDictionarySucc with a leading entry whose dictId is empty, then the server
     * entries. While it is empty, the refresh listener reloads it instead of querying logs.
     */
    var mStatusList: ArrayList<DictionaryBean> = ArrayList() //状态筛选列表
    /**
     * Built the same way as mStatusList, and read by the row binder to turn a record's rewardMode
     * into a display name.
     */
    var mRewardModeList: ArrayList<DictionaryBean> = ArrayList() //奖励方式列表
    /**
     * Created on the first ll_status click. The background-touch and dropdown-item handlers use it
     * with !!, and those handlers only act while rlSelector is visible, which only that click
     * makes it.
     */
    var mAnimatorUtil: AnimatorUtil? = null
    /**
     * Sent as the "status" query parameter. It stays empty, the dictId of the leading entry, until
     * an entry is picked or a checked entry is bound.
     */
    var mStatus = "" //流水状态 下拉选择
    /**
     * Backing list shared with RewardQueryAdapter. It is replaced on page 0 and appended to on
     * later pages.
     */
    var mList: ArrayList<RewardTranferLogBean> = ArrayList()

    override fun getLayoutId(): Int = R.layout.fragment_reward_query

    override fun getVariableId(): Int = BR.rewardQueryModel

    override fun doAfterAnim() {
        mPresenter = RewardQueryPresenter(this)
        SwipeUtil.initHeader(mBinding!!.header)
        addSearchListener()
        mBinding!!.swipeLayout.setEnableLoadMore(false)
        // If either dictionary is missing, only the missing ones are requested, and
        // onDictionarySucc starts the query. For example, with statuses loaded but reward modes
        // empty, mCount becomes 1 and only "rewardMode" is fetched.
        mBinding!!.swipeLayout.setOnRefreshListener { refreshLayout ->
            if (mStatusList.size == 0 || mRewardModeList.size == 0) {
                if (mStatusList.size == 0 && mRewardModeList.size == 0) {
                    mCount = 2
                    mPresenter!!.getDictionary("batchStatusType", mBinding!!.swipeLayout)
                    mPresenter!!.getDictionary("rewardMode", mBinding!!.swipeLayout)
                } else if (mStatusList.size == 0) {
                    mCount = 1
                    mPresenter!!.getDictionary("batchStatusType", mBinding!!.swipeLayout)
                } else {
                    mCount = 1
                    mPresenter!!.getDictionary("rewardMode", mBinding!!.swipeLayout)
                }
            } else {
                // Page 0 makes onRewardChangeLogSucc replace the list instead of appending.
                // Load-more is re-enabled because a previous short page may have turned it off.
                mBinding!!.recyclerView.page = 0
                mBinding!!.recyclerView.setLoadMoreEnable(true)
                rewardChangeLog()
            }
        }
        mBinding!!.recyclerView.layoutManager =
                AnimRFLinearLayoutManager(getContext())
        // Each row shows posSn and changeTime, plus a reward mode name found by a linear search of
        // mRewardModeList. The last matching entry wins, and the name is left blank when nothing
        // matches.
        mBinding!!.recyclerView.adapter = RewardQueryAdapter(mList, R.layout.item_common_query, object: ViewBinder<RewardTranferLogBean> {
            override fun onBindView(bean: RewardTranferLogBean, rootView: View?, position: Int) {
                val tvPosSn = rootView!!.findViewById<TextView>(R.id.tv_1)
                val tvBtachType = rootView.findViewById<TextView>(R.id.tv_2)
                val tvCreateTime = rootView.findViewById<TextView>(R.id.tv_3)
                val tvStatus = rootView.findViewById<TextView>(R.id.tv_4)
                tvPosSn.text = bean.posSn
                tvCreateTime.text = bean.changeTime
                // Rows are recycled, so the text, colour and click listener are reset before
                // matching. Otherwise a row could keep an earlier record's label or failure
                // dialog.
                tvBtachType.text = ""
                for (dictionaryBean: DictionaryBean in mRewardModeList){
                    if(dictionaryBean.dictId == bean.rewardMode){
                        tvBtachType.text = dictionaryBean.dictName
                    }
                }
                tvPosSn.setOnClickListener {
                    val cm = activity!!.getSystemService(
                                   Context.CLIPBOARD_SERVICE) as ClipboardManager
                    cm.setPrimaryClip(ClipData.newPlainText(null, bean.posSn))
                    ToastUtil.show("序列号已复制到剪贴板")
                }
                tvStatus.setOnClickListener(null)
                tvStatus.text = ""
                tvStatus.setTextColor(resources.getColor(R.color.gray_6))

                // Stops at the first entry whose non-empty dictId equals the record's status, so
                // the leading empty-id entry is never matched. A matched status other than
                // RUNNING, SUCCESS or FAIL leaves the text blank.
                eachStatusList@for(statusBean in mStatusList){
                    if(!TextUtils.isEmpty(statusBean.dictId) && bean.status == statusBean.dictId){
                        when {
                            "RUNNING" == bean.status -> {
                                tvStatus.text = statusBean.dictName
                                tvStatus.setTextColor(resources.getColor(R.color.gray_6))
                            }
                            "SUCCESS" == bean.status -> {
                                tvStatus.text = statusBean.dictName
                                tvStatus.setTextColor(Color.parseColor("#6DD400"))
                            }
                            "FAIL" == bean.status -> {
                                val spanableInfo: SpannableString
                                // FAIL shows the dictionary name with ">" appended, underlined
                                // along its whole length. Tapping it opens a non-cancelable dialog
                                // with bean.message, but only when the message is non-empty.
                                spanableInfo = SpannableString(statusBean.dictName + ">")
                                spanableInfo.setSpan(UnderlineSpan(), 0, spanableInfo.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE) //装饰器
                                tvStatus.text = spanableInfo
                                tvStatus.setTextColor(Color.parseColor("#FF0000"))
                                if(!TextUtils.isEmpty(bean.message))
                                    tvStatus.setOnClickListener {
                                        MaterialDialog(context!!).title(null, "提示")
                                                .message(null, bean.message)
                                                .positiveButton(null, SpanUtil.colorText("确认", context!!.resources.getColor(R.color.blue_3A75F3)) ,null)
                                                .lifecycleOwner(activity!!).cornerRadius(DisplayUtil.dp(2), null)
                                                .cancelable(false).show()
                                    }
                            }
                        }
                        break@eachStatusList
                    }
                }
            }
        })
        // Fires the refresh listener straight away, so the dictionaries load as soon as the screen
        // is set up.
        mBinding!!.swipeLayout.autoRefresh(0)
        mBinding!!.recyclerView.setRefreshEnable(false)
        mBinding!!.recyclerView.setLoadMoreEnable(true)
        // Only load-more is used here; pull-to-refresh goes through swipeLayout. Each load-more
        // bumps the page and queries again with the current search text and status.
        mBinding!!.recyclerView.setLoadDataListener(object : LoadMoreRecyclerView.LoadDataListener {
            override fun onRefresh() {

            }

            override fun onLoadMore() {
                mBinding!!.recyclerView.page = mBinding!!.recyclerView.page + 1
                rewardChangeLog()
            }
        })
        // Touching vBg while the dropdown is open slides rvType from its current offset up by its
        // own height, then hides rlSelector. Returning false leaves the event unconsumed.
        mBinding!!.vBg.setOnTouchListener { v, event ->
            if(mBinding!!.rlSelector.visibility == View.VISIBLE){
                if(isTouchPointInView(v, event.rawX, event.rawY)){
                    mAnimatorUtil!!.translateTypeAnim(mBinding!!.rvType,
                        mBinding!!.ivStatus, mBinding!!.rvType.translationY, -mBinding!!.rvType.height.toFloat(), false, object : AnimatorUtil.TranslateEndCallback {
                            override fun onTranslateEndCallback(isSHOWSTATUS: Boolean) {
                                if (!isSHOWSTATUS) {
                                    mBinding!!.rvType.visibility = View.VISIBLE
                                    mBinding!!.rlSelector.visibility = View.GONE
                                }

                            }
                        })
                }

            }
            false
        }
        mBinding!!.llStatus.setOnClickListener(this)
        mBinding!!.swipeLayout.autoRefresh()
    }

    /**
     * On the keyboard search action or Enter, it hides the keyboard and triggers a refresh, and
     * returns true to consume the action. The typed text is only read later, in rewardChangeLog.
     */
    private fun addSearchListener() {
        mBinding!!.etQuery.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH || event != null && event.keyCode == KeyEvent.KEYCODE_ENTER) {
                hideKeyboard() //点击键盘的搜索按钮后，收起键盘并刷新
                mBinding!!.swipeLayout.autoRefresh(0)
                true
            } else
                false
        }
    }

    /**
     * Toggles the dropdown. When open, it slides up and hides rlSelector once the animation ends.
     * When closed, rlSelector is shown first, then rvType slides from minus its height down to 0.
     */
    override fun onClick(v: View?) {
        super.onClick(v)
        when (v!!.id) {
            R.id.ll_status -> {
                //批次状态 筛选
                if (mAnimatorUtil == null) {
                    mAnimatorUtil = AnimatorUtil()
                }
                if (mBinding!!.rlSelector.visibility == View.VISIBLE) {
                    mAnimatorUtil!!.translateTypeAnim(mBinding!!.rvType, mBinding!!.ivStatus, mBinding!!.rvType.translationY,
                            -mBinding!!.rvType.height.toFloat(), false, object : AnimatorUtil.TranslateEndCallback {
                        override fun onTranslateEndCallback(isSHOWSTATUS: Boolean) {
                            if (!isSHOWSTATUS) {
                                mBinding!!.rvType.visibility = View.VISIBLE
                                mBinding!!.rlSelector.visibility = View.GONE
                            }

                        }
                    })
                } else {
                    mBinding!!.rlSelector.visibility = View.VISIBLE
                    mAnimatorUtil!!.translateTypeAnim(mBinding!!.rvType, mBinding!!.ivStatus,
                             -mBinding!!.rvType.height.toFloat(),0f, true, null)
                }
            }
        }
    }

    /**
     * Hit test in screen coordinates, using getLocationOnScreen plus the measured size, with all
     * edges inclusive. Example: a view at (0, 200) measuring 1080x1600 contains y = 1800 but not y
     * = 1801. vBg passes itself, so the touch is tested against vBg's own bounds.
     */
    fun isTouchPointInView(view: View?, x: Float, y: Float): Boolean {
        if (view == null) {
            return false
        }
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        val left = location[0]
        val top = location[1]
        val right = left + view.measuredWidth
        val bottom = top + view.measuredHeight
        return if (y in top.toFloat()..bottom.toFloat() && x >= left && x <= right) {
            true
        } else false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The listener removes itself on the first global layout, so the padding is cleared only
        // once.
        mBinding!!.llLayout.viewTreeObserver.addOnGlobalLayoutListener(object: ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                mBinding!!.llLayout.viewTreeObserver.removeOnGlobalLayoutListener(this)
                //首次布局完成后清除内边距
                mBinding!!.llLayout.setPadding(0, 0, 0, 0)
            }
        })
    }

    override fun onDictionaryFinish() {

    }

    /**
     * Marks the list as errored. mCount is left unchanged, and a later refresh re-requests
     * whichever dictionary is still empty.
     */
    override fun onDictionaryFailed(failedMsg: String?) {
        mBinding!!.recyclerView.setError(true)

    }

    /**
     * Both lists are rebuilt from scratch with a leading empty-id entry. For statuses, a new
     * adapter is set on rvType on every reply, and binding a checked entry copies its dictId into
     * mStatus.
     */
    override fun onDictionarySucc(dictId: String, dictionaryBeans: List<DictionaryBean>) {
        if(dictId.equals("batchStatusType")){
            //批次状态
            mStatusList.clear()
            mStatusList.add(DictionaryBean("", "全部"))
            mStatusList.addAll(dictionaryBeans)
            mBinding!!.rvType.layoutManager = LinearLayoutManager(getContext())
            mBinding!!.rvType.adapter = QueryDictionaryAdapter(mStatusList, R.layout.item_layout_status, object: ViewBinder<DictionaryBean> {
                override fun onBindView(bean: DictionaryBean?, rootView: View?, position: Int) {
                    val tvStatus: TextView = rootView!!.findViewById(R.id.tv_title)
                    val ivSelected: ImageView = rootView.findViewById(R.id.iv_selected)
                    tvStatus.text = bean!!.dictName
                    if (bean.checked) {
                        mStatus = bean.dictId
                        ivSelected.setImageResource(R.mipmap.icon_success)
                    } else
                        ivSelected.setImageDrawable(null)
                    // Unchecks every entry, checks this one, then updates mStatus and the header
                    // label. It redraws the list, slides the dropdown away and reloads from page 0
                    // with the new filter.
                    rootView.setOnClickListener {
                        for (itemBean in mStatusList) {
                            itemBean.checked = false
                        }
                        mStatus = bean.dictId
                        bean.checked = true
                        mBinding!!.tvStatus.text = bean.dictName
                        mBinding!!.rvType.adapter!!.notifyDataSetChanged()
                        mAnimatorUtil!!.translateTypeAnim(mBinding!!.rvType, mBinding!!.ivStatus,
                                mBinding!!.rvType.translationY, -mBinding!!.rvType.height.toFloat(), false, object : AnimatorUtil.TranslateEndCallback {
                            override fun onTranslateEndCallback(isSHOWSTATUS: Boolean) {
                                if (!isSHOWSTATUS) {
                                    mBinding!!.rvType.visibility = View.VISIBLE
                                    mBinding!!.rlSelector.visibility = View.GONE
                                }

                            }
                        })
                        mBinding!!.swipeLayout.autoRefresh(0)
                    }
                }
            })
        }else {
            mRewardModeList.clear()
            mRewardModeList.add(DictionaryBean("", "全部"))
            mRewardModeList.addAll(dictionaryBeans)
        }
        // Example: with both dictionaries requested, the first reply takes mCount from 2 to 1 and
        // does nothing more. The second reply brings it to 0, clears the error state, resets the
        // page to 0 and queries.
        mCount--
        if (mCount <= 0) {
            mBinding!!.recyclerView.setError(false)
            mBinding!!.recyclerView.page = 0
            rewardChangeLog()
        }

    }

    /**
     * TreeMap keeps the parameters sorted by key: page, posSn, size, status. The page number is
     * 0-based, as set on refresh and bumped on load-more.
     */
    private fun rewardChangeLog() {
        val params = TreeMap<String, String>()
        params["page"] = mBinding!!.recyclerView.page.toString()
        params["size"] = mBinding!!.recyclerView.pageSize.toString()
        params["posSn"] = mBinding!!.etQuery.text.toString()
        //流水状态
        params["status"] = mStatus
        mPresenter!!.rewardChangeLog(params, mBinding!!.swipeLayout, mBinding!!.recyclerView)
    }

    /**
     * Page 0 replaces the list and scrolls to the top. Later pages append and close the load-more
     * footer. An empty reply or one shorter than pageSize (say 7 of 10) turns load-more off until
     * the next refresh resets it.
     */
    override fun onRewardChangeLogSucc(rewardTranferLogBeans: List<RewardTranferLogBean>) {
        if(mBinding!!.recyclerView.page == 0){
            mList.clear()
        } else
            mBinding!!.recyclerView.loadMoreComplete() //收起尾巴
        mList.addAll(rewardTranferLogBeans)
        mBinding!!.recyclerView.adapter!!.notifyDataSetChanged()
        if(mBinding!!.recyclerView.page == 0)
            mBinding!!.recyclerView.scrollToPosition(0)
        if(rewardTranferLogBeans.isEmpty() || rewardTranferLogBeans.size < mBinding!!.recyclerView.pageSize)
            mBinding!!.recyclerView.setLoadMoreEnable(false)
    }

    /**
     * Stops the pull-to-refresh indicator at once and closes the load-more footer.
     */
    override fun onRewardChangeLogFinish() {
        mBinding!!.swipeLayout.finishRefresh(0)
        mBinding!!.recyclerView.loadMoreComplete()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
