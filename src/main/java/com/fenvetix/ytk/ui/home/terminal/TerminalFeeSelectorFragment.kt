/*
 * Shows a paged list of terminals (rows with a posSn) filtered by terminal type, activity flag,
 * reward mode and a serial-number query, lets the user select rows, and sends the selection on to
 * a fee-rate setting screen. Pulling to refresh first loads whichever filter dictionaries are
 * still empty through the presenter and counts the pending requests in finishCount; the matching
 * finish callbacks count down and start the first page query. The filter chips sit in the parent
 * TerminalFeeFragment's drawer, and their check listeners write the chosen keys into the filter
 * fields that dbproductPos reads. Confirming a selection asks the presenter how many terminals may
 * change, then opens a setting fragment with request code 10, whose result triggers a new refresh.
 */
package com.fenvetix.ytk.ui.home.terminal

import android.animation.ValueAnimator
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.DecelerateInterpolator
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import ui.adapter.ItemModel
import app.util.AppContext
import app.util.DialogUtils
import app.util.DisplayUtil
import app.util.SpanUtil
import com.fenvetix.ytk.BR
import com.fenvetix.ytk.R
import com.fenvetix.ytk.adapter.QueryCSAdapter
import com.fenvetix.ytk.adapter.TerminalFeeSelectorAdapter
import com.fenvetix.ytk.databinding.FragmentTerminalFeeSelectorBinding
import com.fenvetix.ytk.presenter.impl.TerminalFeeSelectorPresenter
import com.fenvetix.ytk.resp.CSBean
import com.fenvetix.ytk.resp.FeePosBean
import com.fenvetix.ytk.resp.PosFeeRateChooseBean
import com.fenvetix.ytk.util.SwipeUtil
import com.fenvetix.ytk.viewmodel.TerminalFeeSelectorModel
import com.fenvetix.ytk.views.TerminalFeeSelectorView
import com.velrorio.base.BaseFragment
import com.velrorio.base.customview.loadmorerecyclerview.LoadMoreRecyclerView
import com.velrorio.base.customview.loadmorerecyclerview.manager.AnimRFLinearLayoutManager
import me.yokeyword.fragmentation.SupportFragment
import java.util.TreeMap

/**
 * Implements the presenter's TerminalFeeSelectorView callbacks; every parentFragment cast assumes
 * the fragment is hosted by TerminalFeeFragment and would throw ClassCastException otherwise.
 */
class TerminalFeeSelectorFragment : BaseFragment<FragmentTerminalFeeSelectorBinding, TerminalFeeSelectorModel>(),
    TerminalFeeSelectorView {

    /**
     * Created in doAfterAnim, so the many mPresenter!! calls depend on that method having run
     * first.
     */
    var mPresenter: TerminalFeeSelectorPresenter? = null
    /**
     * Kept so onDestroy can cancel the padding animation if it is still running.
     */
    var valueAnimator: ValueAnimator? = null
    /**
     * Cache of activity-flag lists: the key "activityFlag" holds the full list from
     * onPosDictionaryActivitySucc, and keys of the form posType + "activityFlag" hold per-type
     * lists from the "activity/flag" dictionary.
     */
    var mTypeMap = HashMap<String, List<Any>>()
    /**
     * Once loaded, each filter list starts with a "全部" entry whose key is empty, so index 0 always
     * means no filter.
     */
    var mPosTypeList: ArrayList<CSBean> = ArrayList()
    var mRewardModeList: ArrayList<CSBean> = ArrayList()
    /**
     * The list the parent's activity grid displays; its contents are swapped in place between the
     * full list and per-type lists, never reassigned, because the adapter holds this same object.
     */
    var mActivitiesList: ArrayList<CSBean> = ArrayList()
    /**
     * Only appended to, in onPosDictionaryActivitySucc; used to tell whether the activity
     * dictionary is loaded and to turn an activity key into its display name.
     */
    var mActivityFlagAllList: ArrayList<CSBean> = ArrayList()

    /**
     * An empty string means the filter is not sent; dbproductPos skips empty values.
     */
    var mActivityFlag = ""
    var mRewardModeFlag = ""
    var mPosType = ""
    /**
     * Number of dictionary requests still outstanding; incremented before a request, decremented
     * in the finish callbacks.
     */
    var finishCount = 0
    /**
     * Once true, later dictionary completions only stop the refresh spinner instead of querying
     * the list again.
     */
    var hasInit = false //是否初始化过 用于初始化时防止刷新到两次

    /**
     * Rows of all pages loaded so far; selection is stored on each row's isSelected flag.
     */
    var mList = ArrayList<FeePosBean.ContentBean>()

    override fun getLayoutId(): Int {
        return R.layout.fragment_terminal_fee_selector
    }

    override fun getVariableId(): Int {
        return BR.terminalFeeSelectorModel
    }

    override fun doAfterAnim() {
        mBinding.btnOk.setOnClickListener(this)
        mBinding.cbAll.setOnClickListener(this)
        mBinding.llFilter.setOnClickListener(this)

        mPresenter = TerminalFeeSelectorPresenter(this)
        SwipeUtil.initHeader(mBinding.header)
        mBinding.swipeLayout.setEnableLoadMore(false)
        // While any filter dictionary is still empty, a refresh only requests the missing ones;
        // the list query then starts from the finish callbacks once finishCount drops to zero.
        mBinding.swipeLayout.setOnRefreshListener {
            if (mPosTypeList.size == 0 || mActivityFlagAllList.size == 0 || mRewardModeList.size == 0) {
                if (mActivityFlagAllList.size == 0) {
                    finishCount++
                    mPresenter!!.getPosDictionaryActivity(mBinding.swipeLayout)
                }

                if (mRewardModeList.size == 0) {
                    finishCount++
                    mPresenter!!.getDictionary("rewardMode", TreeMap(), mBinding.swipeLayout)
                }
                if (mPosTypeList.size == 0) {
                    finishCount++
                    if ((parentFragment as TerminalFeeFragment).isEsim) {
                        mPresenter!!.getActivityDictionary("implement", TreeMap(), mBinding.swipeLayout)
                    } else {
                        mPresenter!!.getDictionary("type", TreeMap(), mBinding.swipeLayout)
                    }
                }
            } else {
                // All dictionaries loaded but no activity list yet: request activity flags for the
                // chosen type, or for mPosTypeList[1], the first real type after the "全部" entry,
                // which needs at least one real type in the list.
                if (mActivitiesList.size == 0) {
                    val params = TreeMap<String, Any>()
                    params["posType"] = if (mPosType == "") mPosTypeList[1].key else mPosType
                    mPresenter!!.getDictionary("activity/flag", params, mBinding.swipeLayout)
                } else {
                    // Restart from page 0 and re-enable load-more, which onDbproductPosSucc
                    // switches off after a short page.
                    mBinding.recyclerView.page = 0
                    mBinding.recyclerView.setLoadMoreEnable(true)
                    dbproductPos()
                }
            }
        }
        mBinding.recyclerView.layoutManager = AnimRFLinearLayoutManager(context)
        mBinding.recyclerView.setAdapter(
            TerminalFeeSelectorAdapter(
                mList,
                R.layout.item_terminal_fee_selector,
                DoAfterAnimAdapter(this)
            )
        )
        // Pull-to-refresh is handled by swipeLayout; the recycler view only loads more pages.
        mBinding.recyclerView.setRefreshEnable(false)
        mBinding.recyclerView.setLoadMoreEnable(true)
        mBinding.recyclerView.setLoadDataListener(object : LoadMoreRecyclerView.LoadDataListener {
            override fun onRefresh() {

            }

            override fun onLoadMore() {
                // The page is increased before querying so onDbproductPosSucc sees a non-zero page
                // and appends rows instead of replacing them.
                mBinding.recyclerView.page++
                dbproductPos()
            }
        })
        (parentFragment as TerminalFeeFragment).getReset().setOnClickListener {
            if (mPosTypeList.size > 0) {
                for (temp in mPosTypeList) {
                    temp.checked = false
                }
                mPosTypeList[0].checked = true
                mPosType = ""
                (parentFragment as TerminalFeeFragment).getGvType().adapter!!.notifyDataSetChanged()
            }

            if (mActivitiesList.size > 0) {
                mActivityFlag = ""
                // Restores the full activity list cached by onPosDictionaryActivitySucc, replacing
                // any per-type list; the stored value is an ArrayList<Any> of CSBean objects, so
                // the cast succeeds at runtime through type erasure.
                val allFlags = mTypeMap["activityFlag"] as ArrayList<CSBean>?
                if (allFlags != null) {
                    mActivitiesList.clear()

                    mActivitiesList.addAll(allFlags)
                }
                for (temp in mActivitiesList) {
                    temp.checked = false
                }
                // The beans are shared with the cache and keep earlier checked flags, so all are
                // cleared before "全部" is checked again.
                mActivitiesList[0].checked = true
                (parentFragment as TerminalFeeFragment).getGvActivities().adapter!!.notifyDataSetChanged()
            }

            if (mRewardModeList.size > 0) {
                for (temp in mRewardModeList) {
                    temp.checked = false
                }
                mRewardModeList[0].checked = true
                mRewardModeFlag = ""
                (parentFragment as TerminalFeeFragment).getGvReward().adapter!!.notifyDataSetChanged()
            }
            // autoRefresh(0) runs the refresh listener above, which reads the just-reset filter
            // fields.
            mBinding.swipeLayout.autoRefresh(0)
        }
        (parentFragment as TerminalFeeFragment).getOk().setOnClickListener {
            (parentFragment as TerminalFeeFragment).closeDrawerLayout()
            // Closing the drawer applies the chips chosen so far, since their listeners already
            // wrote the filter fields.
            mBinding.swipeLayout.autoRefresh(0)
        }
        mBinding.swipeLayout.autoRefresh(0)
        addSearchListener()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The listener removes itself before animating, so animPadding runs only once, after the
        // app bar's layout and padding are known.
        mBinding.appBarLayout.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                mBinding.appBarLayout.viewTreeObserver.removeOnGlobalLayoutListener(this)
                animPadding()
            }

        })
        val drawable = mBinding.ivFilter.background
        AppContext.tintDrawable(drawable, R.color.fc4c8c)
    }

    private fun addSearchListener() {
        mBinding.etQuery.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
                // Editor action id 3, or a key event with code 66, hides the keyboard and reruns
                // the refresh; dbproductPos reads the query text straight from etQuery.
                if (actionId == 3 || (event != null && event.keyCode == 66)) {
                    this@TerminalFeeSelectorFragment.hideKeyboard()
                    mBinding.swipeLayout.autoRefresh(0)
                    return true
                }
                return false
            }

        })
    }

    /**
     * Counts one dictionary request as done; when none remain and both the activity-flag and
     * reward-mode lists are loaded, the first completion runs the list query. Example: a first
     * refresh with all three dictionaries empty sets finishCount to 3, and the third callback
     * brings it to 0 and queries page 0. The <= 0 test also ends the refresh when a callback was
     * not matched by an increment.
     */
    override fun onDictionaryFinish() {
        finishCount--
        if (finishCount <= 0) {
            if (mActivityFlagAllList.size > 0 && mRewardModeList.size > 0) {
                if (!hasInit) {
                    hasInit = true
                    dbproductPos()
                } else {
                    mBinding.swipeLayout.finishRefresh(0)
                }
            } else {
                mBinding.swipeLayout.finishRefresh(0)
            }
        }
    }

    /**
     * Animates the app bar's top padding from its current value down to 0 over 300 ms, slowing
     * toward the end.
     */
    fun animPadding() {
        valueAnimator = ValueAnimator.ofInt(mBinding.appBarLayout.paddingTop, 0).also {
            it.addUpdateListener { animation ->
                mBinding.appBarLayout.setPadding(0, animation.animatedValue as Int, 0, 0)
            }
            it.interpolator = DecelerateInterpolator()
            it.setDuration(300L).start()
        }
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v!!.id) {
            R.id.cb_all -> {
                if (mBinding.recyclerView.adapter != null) {
                    // A list holding only the EMPTY or ERROR placeholder row has nothing to
                    // select, so the select-all box is unticked again.
                    if (mList.size == 1 && mList[0].itemType == ItemModel.ItemType.EMPTY) {
                        mBinding.cbAll.isChecked = false
                        return
                    } else if (mList.size == 1 && mList[0].itemType == ItemModel.ItemType.ERROR) {
                        mBinding.cbAll.isChecked = false
                        return
                    }
                    // Every loaded row follows the box, so the total equals mList.size; with 20
                    // rows loaded the label reads "总计：20台".
                    for (temp in mList) {
                        temp.isSelected = mBinding.cbAll.isChecked
                    }
                    mBinding.recyclerView.adapter!!.notifyDataSetChanged()
                    mBinding.btnOk.isEnabled = mBinding.cbAll.isChecked
                    mBinding.tvSelected.text = "总计：" + (if (mBinding.cbAll.isChecked) mList.size else 0) + "台"
                }
            }
            R.id.btn_ok -> {
                // Joins the selected serials using List.toString: ["A1", "B2"] gives "[A1, B2]",
                // the substring drops the brackets and removing spaces leaves "A1,B2".
                val selectorPosSns = ArrayList<String>()
                for (temp in mList) {
                    if (temp.isSelected) {
                        selectorPosSns.add(temp.posSn)
                    }
                }
                val stringBuilder = selectorPosSns.toString()
                val stringBuilder1 = stringBuilder.substring(1, stringBuilder.length - 1)

                val posSNs = stringBuilder1.replace(" ", "")
                val params = TreeMap<String, String>()
                params["posSns"] = posSNs
                // The presenter shows the loading dialog passed in; the answer comes back in
                // onPosFeeRateChooseSucc.
                mPresenter!!.getPosFeeRateChoose(params, DialogUtils.showLoadingDialog(fragmentManager))
            }
            R.id.ll_filter -> {
                // Each missing dictionary is requested with its own loading dialog and the drawer
                // opens at once without waiting; unlike the refresh listener, these requests do
                // not increment finishCount.
                if (mActivityFlagAllList.size == 0) {
                    mPresenter!!.getPosDictionaryActivity(DialogUtils.showLoadingDialog(fragmentManager))
                }
                if (mPosTypeList.size == 0) { /* 需要先获取posType */
                    if ((parentFragment as TerminalFeeFragment).isEsim) {
                        mPresenter!!.getActivityDictionary("implement", TreeMap(), DialogUtils.showLoadingDialog(fragmentManager))
                    } else {
                        mPresenter!!.getDictionary("type", TreeMap(), DialogUtils.showLoadingDialog(fragmentManager))
                    }
                }
                if (mRewardModeList.size == 0) {
                    mPresenter!!.getDictionary("rewardMode", TreeMap(), DialogUtils.showLoadingDialog(fragmentManager))
                }
                (parentFragment as TerminalFeeFragment).openDrawerLayout()
            }
        }
    }

    /**
     * 按筛选条件分页查询机具
     */
    private fun dbproductPos() {
        // Builds the page query from the recycler view's paging state plus every non-empty filter;
        // for example page 2 with query "ABC" and no other filters sends page, size and posSn
        // only, and the TreeMap keeps the keys sorted.
        val params = TreeMap<String, String>()
        params["page"] = mBinding.recyclerView.page.toString()
        params["size"] = mBinding.recyclerView.pageSize.toString()
        if (!TextUtils.isEmpty("${mBinding.etQuery.text}")) {
            params["posSn"] = "${mBinding.etQuery.text}"
        }
        if (!TextUtils.isEmpty(mActivityFlag)) {
            params["activityFlag"] = mActivityFlag
        }
        if (!TextUtils.isEmpty(mPosType)) {
            params["posType"] = mPosType
        }
        if (!TextUtils.isEmpty(mRewardModeFlag)) {
            params["rewardMode"] = mRewardModeFlag
        }
        mPresenter!!.dbproductPos(params, mBinding.swipeLayout, mBinding.recyclerView)
    }

    override fun onFragmentResult(requestCode: Int, resultCode: Int, data: Bundle?) {
        super.onFragmentResult(requestCode, resultCode, data)
        // Request code 10 is the one passed to the setting fragments below; on result code -1 the
        // list is reloaded.
        if (requestCode == 10 && resultCode == -1) {
            mBinding.swipeLayout.autoRefresh(0)
        }
    }

    override fun onDbproductPosSucc(dBProductPosBean: FeePosBean) {
        // Shows the server's total count, not the number of rows loaded.
        mBinding.tmTrans.setmNumText("" + dBProductPosBean.totalElements)

        mBinding.recyclerView.setError(false)
        if (dBProductPosBean.content != null) {
            // Page 0 replaces the rows; a later page appends them and ends the load-more state.
            if (mBinding.recyclerView.page == 0) {
                mList.clear()
            } else {
                mBinding.recyclerView.loadMoreComplete()
            }
            mList.addAll(dBProductPosBean.content)
        } else {
            if (mBinding.recyclerView.page == 0) {
                mList.clear()
            }
            mBinding.recyclerView.loadMoreComplete()
        }
        mBinding.recyclerView.adapter!!.notifyDataSetChanged()

        // setStatus recounts after the change, so selections on earlier pages survive loading more
        // rows.
        setStatus()
        if (mBinding.recyclerView.page == 0) {
            mBinding.recyclerView.scrollToPosition(0)
        }

        // A missing, empty or short page means nothing is left; with a page size of 10 and 7 rows
        // returned, load-more is switched off.
        if (dBProductPosBean.content == null || dBProductPosBean.content.isEmpty() || dBProductPosBean.content.size < mBinding.recyclerView.pageSize) {
            mBinding.recyclerView.setLoadMoreEnable(false)
        }
    }

    /**
     * Recomputes the selection summary from the rows: the confirm button is enabled for at least
     * one selected row, and select-all is ticked only when every row is selected and the list is
     * not empty, so 3 of 3 ticks it and 0 of 0 does not.
     */
    fun setStatus() {
        var count = 0
        for (temp in mList) {
            if (temp.isSelected) {
                count++
            }
        }
        mBinding.btnOk.isEnabled = count > 0
        mBinding.tvSelected.text = "总计：" + count + "台"
        mBinding.cbAll.isChecked = (count == mList.size) && count > 0
    }

    /**
     * Each dictionary list is rebuilt in place with the empty-key "全部" entry first and
     * preselected, so adapters already bound to it only need a notify.
     */
    override fun onDictionarySucc(dict: String, beans: MutableList<CSBean>) {
        when(dict) {
            "rewardMode" -> {
                mRewardModeList.clear()
                mRewardModeList.add(CSBean("", "全部"))
                mRewardModeList.addAll(beans)
                mRewardModeList[0].checked = true


                setRewardModeAdapter()
            }
            "activity/flag" -> {
                mActivitiesList.clear()

                mActivitiesList.add(CSBean("", "全部"))
                mActivitiesList.addAll(beans)
                // Index 0 has an empty key, so receiving a new activity list also clears the
                // activity filter.
                mActivityFlag = mActivitiesList[0].key
                mActivitiesList[0].checked = true

                // Copies the list so clearing mActivitiesList later does not empty the cache; the
                // CSBean objects themselves stay shared.
                val list = ArrayList<CSBean>()
                for (temp in mActivitiesList) {
                    list.add(temp)
                }

                // Cached under the type the request was made for: the chosen type, or
                // mPosTypeList[1] when none is chosen, matching the refresh listener's request.
                if (TextUtils.isEmpty(mPosType)) {
                    mTypeMap.put(mPosTypeList[1].key + "activityFlag", list) //用posType来关联活动
                } else {
                    mTypeMap.put(mPosType + "activityFlag", list) //用posType来关联活动
                }

                setActivitiesAdapter()
            }
            else -> {
                // Any other dictionary name, here "type" or "implement", is the terminal-type
                // list, shown as a three-column grid in the parent's drawer.
                mPosTypeList.clear()
                mPosTypeList.add(CSBean("", "全部"))
                mPosTypeList.addAll(beans)
                mPosTypeList[0].checked = true

                val queryCSAdapter =
                    QueryCSAdapter(mPosTypeList, R.layout.item_filter_check_r4, OnDictionaryAdapter(this))
                (parentFragment as TerminalFeeFragment).getGvType().layoutManager = GridLayoutManager(context, 3)
                (parentFragment as TerminalFeeFragment).getGvType().adapter = queryCSAdapter
            }
        }
    }

    /**
     * Check listener for the terminal-type chips. Selecting "全部" gives the key "" and so looks up
     * "activityFlag", the full list, restoring all activities.
     */
    private class OnDictionarySuccListener(val selectorFragment: TerminalFeeSelectorFragment) : QueryCSAdapter.OnCheckListener {
        override fun onCheck(cSBean: CSBean) {
            selectorFragment.mPosType = cSBean.key
            if (selectorFragment.mTypeMap[selectorFragment.mPosType + "activityFlag"] != null) { //如果之前已经存在 再次就不需要动态获取了
                val list = selectorFragment.mTypeMap[selectorFragment.mPosType + "activityFlag"] as ArrayList<CSBean>
                // Index 0 of a cached list is its "全部" entry, so switching type resets the
                // activity filter to no filter.
                selectorFragment.mActivityFlag = list[0].key
                selectorFragment.let {
                    it.mActivitiesList?.clear()
                    it.mActivitiesList?.addAll(list)
                }
                // The cached beans keep checked flags from earlier use, so all are cleared before
                // the first is checked.
                selectorFragment.mActivitiesList.forEach { it.checked = false }
                selectorFragment.mActivitiesList[0].checked = true
                val adapter = (selectorFragment.parentFragment as TerminalFeeFragment).getGvActivities().adapter
                adapter?.notifyDataSetChanged()
            } else if (selectorFragment.mTypeMap[selectorFragment.mPosType] == null) {
                // Incremented so the onDictionaryFinish call for this request balances it.
                selectorFragment.finishCount++
                val params = TreeMap<String, Any>()
                params["posType"] = cSBean.key
                selectorFragment.mPresenter!!.getDictionary("activity/flag", params, DialogUtils.showLoadingDialog(selectorFragment.fragmentManager))
            }
        }
    }

    override fun onDictionaryFailed(s: String?) {
        // Puts the recycler view into its error state.
        mBinding.recyclerView.setError(true)
    }

    /**
     * A change count of 0 shows an information dialog whose buttons do nothing further; otherwise
     * the confirm button gathers the selected rows and opens a setting fragment.
     */
    override fun onPosFeeRateChooseSucc(posFeeRateChooseBean: PosFeeRateChooseBean) {
        // change is a string; a value that is not an integer makes toInt throw
        // NumberFormatException.
        if (posFeeRateChooseBean.change.toInt() == 0) {
            MaterialDialog(context!!).title(null, "提示")
                .message(null, "可修改费率" + posFeeRateChooseBean.change + "台")
                .negativeButton(
                    null,
                    SpanUtil.colorText("取消", context!!.resources.getColor(R.color.gray_9))
                )
                .positiveButton(
                    null,
                    SpanUtil.colorText("确认", context!!.resources.getColor(R.color.blue_3A75F3)),
                    null
                )
                .lifecycleOwner(activity)
                .cornerRadius(DisplayUtil.dpToPx(2), null)
                .cancelable(false)
                .show()
        } else {
            MaterialDialog(context!!).title(null, "提示")
                .message(null, "可修改" + posFeeRateChooseBean.change + "台不可修改" + posFeeRateChooseBean.unChange + "台")
                .negativeButton(
                    null,
                    SpanUtil.colorText("取消", context!!.resources.getColor(R.color.gray_9))
                )
                .positiveButton(
                    null,
                    SpanUtil.colorText("确认", context!!.resources.getColor(R.color.blue_3A75F3))
                ) {
                    //保存上个步骤的数据
                    val selectorPosSns = ArrayList<String>()
                    if (selectorPosSns.size > 0) {
                        selectorPosSns.clear()
                    }
                    var reteType = ""
                    var ysfDiscount = ""
                    var cardD0 = ""
                    var posType = ""
                    var esimPayAmount: String? = ""
                    var esimPayTime: String? = ""
                    var activityFlag = ""
                    var rewardMode = ""
                    // Every selected row overwrites the single-value fields, so the last selected
                    // row's values remain; they are used only when exactly one row is selected.
                    for (temp in mList) {
                        if (temp.isSelected) {
                            selectorPosSns.add(temp.posSn)
                            reteType = temp.feeRateType
                            ysfDiscount = temp.policy.ysfDiscount
                            cardD0 = temp.policy.dayCardCost.toString() + ""
                            posType = temp.posType
                            activityFlag = temp.activityFlag
                            esimPayAmount = temp.policy.esimPayAmount
                            esimPayTime = temp.policy.esimPayTime
                            // A row without a reward mode is treated as "TO_AGENT".
                            rewardMode = if (temp.policy.rewardMode == null) {
                                "TO_AGENT"
                            } else {
                                temp.policy.rewardMode
                            }
                        }
                    }
                    // Same bracket-and-space stripping as the confirm button, giving a
                    // comma-separated serial list.
                    val stringBuilder = selectorPosSns.toString()
                    val stringBuilder1 =
                        stringBuilder.substring(1, stringBuilder.length - 1)

                    val posSNs = stringBuilder1.replace(" ", "")

                    val bundle = Bundle()
                    bundle.putString("selector", "selector")
                    bundle.putString("posSn", posSNs)
                    bundle.putString("changeNum", posFeeRateChooseBean.change) //机具数量
                    // Per-terminal details are passed only for a single selection; several
                    // terminals get just the serial list and change count.
                    if (selectorPosSns.size == 1) {
                        bundle.putString("reteType", reteType)
                        bundle.putString("ysfDiscount", ysfDiscount)
                        bundle.putString("cardD0", cardD0)
                        bundle.putString("posType", posType)
                        bundle.putString("esimAmount", esimPayAmount)
                        bundle.putString("esimTime", esimPayTime)

                        // Turns the row's activity key into its display name from the full list
                        // and its reward mode key into a name from mRewardModeList; no match
                        // leaves the name unset.
                        for (csBean in mActivityFlagAllList) {
                            if (csBean.key == activityFlag) {
                                bundle.putString("activityName", csBean.value)
                            }
                        }
                        bundle.putString("activity", activityFlag)
                        for (csBean in mRewardModeList) {
                            if (csBean.key == rewardMode) {
                                bundle.putString("rewardModeName", csBean.value)
                            }
                        }
                        bundle.putString("rewardMode", rewardMode)
                    }
                    // The eSIM parent opens the eSIM setting screen, any other the fee setting
                    // screen, both with request code 10 so onFragmentResult refreshes afterwards.
                    if (((parentFragment as TerminalFeeFragment).isEsim))
                        TerminalEsimSettingFragment.newInstance(
                            parentFragment as SupportFragment,
                            bundle,
                            10
                        )
                    else
                        TerminalFeeSettingFragment.newInstance(
                            parentFragment as SupportFragment,
                            bundle,
                            10
                        )//进行设置
                }
                .lifecycleOwner(activity)
                .cornerRadius(DisplayUtil.dpToPx(2), null)
                .cancelable(true).show()

        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels and detaches the padding animation only if it is still running when the fragment
        // is destroyed.
        valueAnimator?.let {
            if (it.isRunning) {
                it.cancel()
                it.removeAllUpdateListeners()
                valueAnimator = null
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * An activity-dictionary failure shows the error state and stops the refresh spinner straight
     * away.
     */
    override fun onPosDictionaryActivityFailed(s: String?) {
        mBinding.recyclerView.setError(true)
        mBinding.swipeLayout.finishRefresh(0)
    }

    /**
     * Same completion rule as onDictionaryFinish, sharing finishCount, so the query waits for
     * whichever dictionary finishes last.
     */
    override fun onPosDictionaryActivityFinish() {
        finishCount--
        if (finishCount <= 0) {
            if (mActivityFlagAllList.size > 0 && mRewardModeList.size > 0) {
                if (!hasInit) {
                    hasInit = true
                    dbproductPos()
                } else {
                    mBinding.swipeLayout.finishRefresh(0)
                }
            } else {
                mBinding.swipeLayout.finishRefresh(0)
            }
        }
    }

    /**
     * Fills the displayed activity list, the name lookup list and the "activityFlag" cache entry
     * that resetting or choosing the "全部" type restores.
     */
    override fun onPosDictionaryActivitySucc(list: MutableList<CSBean>) {
        mActivitiesList.clear()
        mActivitiesList.add(CSBean("", "全部"))
        mActivitiesList.addAll(list)
        mActivityFlag = mActivitiesList[0].key
        mActivitiesList[0].checked = true
        val arrayList = ArrayList<Any>()
        for (temp in mActivitiesList) {
            arrayList.add(temp)
        }
        mActivityFlagAllList.add(CSBean("", "全部"))
        mActivityFlagAllList.addAll(list)
        mTypeMap.put("activityFlag", arrayList)
        setActivitiesAdapter()
    }

    /**
     * The parent's activity list gets an adapter only once; later calls just notify it, since it
     * holds the same mActivitiesList object that is refilled in place.
     */
    private fun setActivitiesAdapter() {
        if ((parentFragment as TerminalFeeFragment).getGvActivities().adapter == null) {
            val queryCSAdapter = QueryCSAdapter(
                mActivitiesList,
                R.layout.item_filter_check_r4,
                ActivitiesAdapter(this)
            )
            (parentFragment as TerminalFeeFragment).getGvActivities().apply {
                layoutManager = LinearLayoutManager(this@TerminalFeeSelectorFragment.context)
                adapter = queryCSAdapter
            }
        } else {
            (parentFragment as TerminalFeeFragment).getGvActivities().adapter!!.notifyDataSetChanged()
        }
    }

    /**
     * Stores the chosen activity key; it takes effect on the next refresh.
     */
    private class ActivitiesAdapterListener(val selectorFragment: TerminalFeeSelectorFragment) : QueryCSAdapter.OnCheckListener {
        override fun onCheck(cSBean: CSBean) {
            selectorFragment.mActivityFlag = cSBean.key
        }
    }

    /**
     * Builds the reward-mode grid with three columns once, then only notifies it, as
     * mRewardModeList is refilled in place.
     */
    private fun setRewardModeAdapter() {
        if ((parentFragment as TerminalFeeFragment).getGvReward().adapter == null) {
            val queryCSAdapter1 =
                QueryCSAdapter(mRewardModeList, R.layout.item_filter_check_r4, RewardModeAdapter(this))
            (parentFragment as TerminalFeeFragment).getGvReward().apply {
                layoutManager = GridLayoutManager(this@TerminalFeeSelectorFragment.context, 3)
                adapter = queryCSAdapter1
            }
        } else {
            (parentFragment as TerminalFeeFragment).getGvReward().adapter!!.notifyDataSetChanged()
        }
    }

    /**
     * Stores the chosen reward mode key; it is sent as rewardMode on the next query.
     */
    private class RewardModeAdapterListener(val selectorFragment: TerminalFeeSelectorFragment) : QueryCSAdapter.OnCheckListener {
        override fun onCheck(cSBean: CSBean) {
            selectorFragment.mRewardModeFlag = cSBean.key
        }

    }
}
