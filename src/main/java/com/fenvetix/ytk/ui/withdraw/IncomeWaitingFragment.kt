/*
 * Shows a paged list of pending account income entries for a chosen date range, with a slide-in
 * type filter and a date-range dialog. doAfterAnim sets a default seven-day range, wires the list
 * and refresh header, and then triggers a refresh. The first refresh fetches filter types through
 * the presenter. Its success callback builds the filter list and loads page 0, and later refreshes
 * and load-more calls go through getUserAccount. The presenter answers through the
 * IncomeWaitingView callbacks, which replace or append rows depending on the list's current page.
 * mType, mStartTime and mEndTime are shared state, read each time a request is built.
 */
package com.fenvetix.ytk.ui.withdraw

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenvetix.lib.util.AmountUtil
import com.fenvetix.ytk.BR
import com.fenvetix.ytk.R
import com.fenvetix.ytk.adapter.AccountIncomeAdapter
import com.fenvetix.ytk.adapter.QueryCSAdapter
import com.fenvetix.ytk.databinding.FragmentIncomeWaitingBinding
import com.fenvetix.ytk.presenter.impl.IncomeWaitingPresenter
import com.fenvetix.ytk.resp.AccountIncomeBean
import com.fenvetix.ytk.resp.CSBean
import com.fenvetix.ytk.util.AnimatorUtil
import com.fenvetix.ytk.util.DialogSelectorUtil
import com.fenvetix.ytk.util.RecyclerViewCornerRadius
import com.fenvetix.ytk.util.SwipeUtil
import com.fenvetix.ytk.util.listener.TimeDialogCallback
import com.fenvetix.ytk.viewmodel.IncomeWaitingModel
import com.fenvetix.ytk.views.IncomeWaitingView
import com.velrorio.base.BaseFragment
import com.velrorio.base.customview.loadmorerecyclerview.LoadMoreRecyclerView
import com.velrorio.base.customview.loadmorerecyclerview.manager.AnimRFLinearLayoutManager
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import app.callback.ViewBinder
import app.util.AppContext
import app.util.DisplayUtil
import me.yokeyword.fragmentation.SupportFragment
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.TreeMap

class IncomeWaitingFragment : BaseFragment<FragmentIncomeWaitingBinding?, IncomeWaitingModel?>(), IncomeWaitingView {
    var mAnimatorUtil: AnimatorUtil? = null
    var mPresenter: IncomeWaitingPresenter? = null
    /**
     * Holds the range start as the formatted date with dashes removed, so it has the form
     * yyyyMMdd. The on-screen label keeps the dashes.
     */
    var mStartTime: String = ""
    var mEndTime: String = ""
    /**
     * An empty value means no "type" key is sent. The leading filter entry has an empty key, so
     * choosing it clears the filter.
     */
    var mType: String = ""
    /**
     * Stays empty until filters load. The refresh listener reads its size to decide whether to
     * fetch filters or load rows.
     */
    var mFilterList: ArrayList<CSBean> = ArrayList()
    /**
     * Shared with AccountIncomeAdapter and changed in place. Each change is followed by
     * notifyDataSetChanged.
     */
    var mList: ArrayList<AccountIncomeBean.ContentBean> = ArrayList()
    override fun getLayoutId(): Int {
        return R.layout.fragment_income_waiting
    }

    override fun getVariableId(): Int {
        return BR.incomeWaitingModel
    }

    override fun doAfterAnim() {
        SwipeUtil.initHeader(mBinding!!.header)
        mBinding!!.swipeLayout.setEnableLoadMore(false)
        val calendar = Calendar.getInstance()
        val date = calendar.time
        val sdf = SimpleDateFormat("yyyy-MM-dd")
        val end = sdf.format(date)
        // Going back six days gives a seven-day window that includes today. If today is the 10th,
        // the start is the 4th.
        calendar.add(Calendar.DATE, -6)
        val date1 = calendar.time
        val start = sdf.format(date1)
        mStartTime = start.replace("-", "")
        mEndTime = end.replace("-", "")
        mBinding!!.tvTime.text = "$start--$end"
        mPresenter = IncomeWaitingPresenter(this)
        mBinding!!.swipeLayout.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(it: RefreshLayout) {
                // An empty list means filters never loaded or the last fetch failed, so the
                // refresh fetches them first. onAccountDetailFiltersSucc then loads page 0 itself.
                if (mFilterList.size == 0) {
                    mPresenter!!.getAccountDetailFilters(mBinding!!.swipeLayout)
                } else {
                    // Resets paging and re-enables load-more, because a short earlier page may
                    // have switched it off.
                    mBinding!!.recyclerView.page = 0
                    mBinding!!.recyclerView.setLoadMoreEnable(true)
                    getUserAccount()
                }
            }

        })
        mBinding!!.recyclerView.layoutManager = AnimRFLinearLayoutManager(context)
        mBinding!!.recyclerView.adapter = AccountIncomeAdapter(mList, R.layout.item_income, object : ViewBinder<AccountIncomeBean.ContentBean> {
            override fun onBindView(bean: AccountIncomeBean.ContentBean, view: View, viewType: Int) {
                val tvTitle = view.findViewById<TextView>(R.id.tv_title)
                val tvIncome = view.findViewById<TextView>(R.id.tv_income)
                val tvTime = view.findViewById<TextView>(R.id.tv_time)
                tvTitle.text = bean.subType
                // A positive amount gets a "+" prefix. Zero and negative amounts are shown as
                // formatted.
                if (bean.amount.toDouble() == 0.0) {
                    tvIncome.text = AmountUtil.formatTosepara(bean.amount)
                } else if (bean.amount.toDouble() > 0) {
                    tvIncome.text = "+" + AmountUtil.formatTosepara(bean.amount)
                } else {
                    tvIncome.text = AmountUtil.formatTosepara(bean.amount)
                }
                tvTime.text = bean.businessTime
                view.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View) {
                        val bundle = Bundle()
                        // The detail screen receives the entry id as a string under "detailId".
                        bundle.putString("detailId", bean.id.toString())
                        IncomeDetailFragment.newInstance(this@IncomeWaitingFragment, bundle)
                    }

                })
            }

        })
        mBinding!!.recyclerView.setLoadDataListener(object : LoadMoreRecyclerView.LoadDataListener {
            override fun onRefresh() {}
            override fun onLoadMore() {
                // The page is advanced before the request. onAgentAccountDebitListSucc reads it to
                // decide whether to append or replace.
                mBinding!!.recyclerView.page = mBinding!!.recyclerView.page + 1
                getUserAccount()
            }

        })
        val fragmentRecyclerViewCornerRadius = RecyclerViewCornerRadius(mBinding!!.recyclerView)
        // Rounds only the two top corners, by 8dp each.
        fragmentRecyclerViewCornerRadius.setCornerRadius(DisplayUtil.dpToPx(8).toInt(), DisplayUtil.dpToPx(8).toInt(), 0, 0)
        mBinding!!.recyclerView.addItemDecoration(fragmentRecyclerViewCornerRadius)
        // Fires the refresh listener above straight away, which starts the filter fetch on first
        // display.
        mBinding!!.swipeLayout.autoRefresh(0)
        mBinding!!.recyclerView.setLoadMoreEnable(true)
        mBinding!!.recyclerView.setRefreshEnable(false)
        mBinding!!.llFilter.setOnClickListener(this)
        mBinding!!.llTime.setOnClickListener(this)
    }

    /**
     * On page 0 the result replaces mList. On later pages it is appended and the load-more footer
     * is finished. Null content on page 0 still clears the old rows.
     */
    override fun onAgentAccountDebitListSucc(accountIncomeBean: AccountIncomeBean) {
        if (accountIncomeBean.content != null) {
            if (mBinding!!.recyclerView.page == 0) {
                mList.clear()
            } else {
                mBinding!!.recyclerView.loadMoreComplete()
            }
            mList.addAll(accountIncomeBean.content)
        } else {
            if (mBinding!!.recyclerView.page == 0) {
                mList.clear()
            }
            mBinding!!.recyclerView.loadMoreComplete()
        }
        mBinding!!.recyclerView.adapter!!.notifyDataSetChanged()
        if (mBinding!!.recyclerView.page == 0) {
            mBinding!!.recyclerView.scrollToPosition(0)
        }
        // A short page ends paging. With pageSize 10, a reply of 7 rows disables further
        // load-more.
        if (accountIncomeBean.content == null || accountIncomeBean.content.isEmpty() || accountIncomeBean.content.size < mBinding!!.recyclerView.pageSize) {
            mBinding!!.recyclerView.setLoadMoreEnable(false)
        }
    }

    override fun onAccountDetailFiltersSucc(csBeans: List<CSBean>) {
        mFilterList.clear()
        // Adds a leading entry with an empty key. Selecting it leaves mType empty, so
        // getUserAccount omits "type".
        mFilterList.add(CSBean("","全部"))
        mFilterList.addAll(csBeans)
        mBinding!!.rvFilter.layoutManager = LinearLayoutManager(context)
        val fragmentRecyclerViewCornerRadius = RecyclerViewCornerRadius(mBinding!!.rvFilter)
        fragmentRecyclerViewCornerRadius.setCornerRadius(DisplayUtil.dpToPx(8).toInt(), DisplayUtil.dpToPx(8).toInt(), 0, 0)
        mBinding!!.rvFilter.addItemDecoration(fragmentRecyclerViewCornerRadius)
        mBinding!!.rvFilter.adapter = QueryCSAdapter(mFilterList, R.layout.item_layout_status, object : ViewBinder<CSBean> {
            override fun onBindView(bean: CSBean, view: View, viewType: Int) {
                val tvFilter = view.findViewById<TextView>(R.id.tv_title)
                val ivSelected = view.findViewById<ImageView>(R.id.iv_selected)
                tvFilter.text = bean.value
                // Binding a checked row also writes its key into mType, so mType follows whichever
                // row is bound as checked.
                if (bean.checked) {
                    mType = bean.key
                    ivSelected.setImageResource(R.mipmap.icon_success)
                } else {
                    ivSelected.setImageDrawable(null)
                }
                view.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View) {
                        // Single selection: every entry is unchecked before the tapped one is
                        // checked.
                        for (b in mFilterList) {
                            b.setChecked(false)
                        }
                        mType = bean.key
                        bean.setChecked(true)

                        //筛选完毕回显
                        mBinding!!.rvFilter.visibility = View.GONE
                        mBinding!!.rvFilter.adapter!!.notifyDataSetChanged()
                        mBinding!!.recyclerView.visibility = View.VISIBLE
                        mBinding!!.swipeLayout.setEnableRefresh(true)
                        // Re-enters the refresh listener. Since filters are now loaded, it resets
                        // the page and reloads with the new mType.
                        mBinding!!.swipeLayout.autoRefresh(0)
                    }

                })
            }

        })
        // Loads the first page directly, because this callback runs in place of the row load on
        // the refresh that found no filters.
        mBinding!!.recyclerView.page = 0
        getUserAccount()
    }

    override fun onAccountDetailFiltersFailed(msg: String?) {
        // mFilterList stays empty, so the next refresh retries the filter fetch.
        mBinding!!.recyclerView.setError(true)
    }

    private fun getUserAccount() {
        // TreeMap keeps the query keys sorted. Empty type, start or end values are left out rather
        // than sent blank.
        val options: MutableMap<String, String> = TreeMap<String, String>()
        options["page"] = mBinding!!.recyclerView.page.toString()
        options["size"] = mBinding!!.recyclerView.pageSize.toString()
        if (!TextUtils.isEmpty(mType)) {
            options["type"] = mType
        }
        if (!TextUtils.isEmpty(mStartTime)) {
            options["start"] = mStartTime
        }
        if (!TextUtils.isEmpty(mEndTime)) {
            options["end"] = mEndTime
        }
        // Results come back through onAgentAccountDebitListSucc.
        mPresenter!!.getAgentAccountDebitList(options, mBinding!!.swipeLayout, mBinding!!.recyclerView)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initToolBar("待调账明细")
        AppContext.tintDrawable(mBinding!!.ivFilter.background, R.color.white_1)
        AppContext.tintDrawable(mBinding!!.ivTime.background, R.color.white_1)
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        // v!! throws if the click arrives with a null view.
        when (v!!.id) {
            R.id.ll_filter -> {
                if (mAnimatorUtil == null) {
                    mAnimatorUtil = AnimatorUtil()
                }
                // Toggles the filter panel. When it is visible, it slides up by its own height and
                // pull-to-refresh is allowed again. The list is shown when the animation callback
                // reports false.
                if (mBinding!!.rvFilter.visibility == View.VISIBLE) {
                    mBinding!!.swipeLayout.setEnableRefresh(true)
                    mAnimatorUtil!!.translateTypeAnim(mBinding!!.rvFilter, null, mBinding!!.rvFilter.translationY, (-mBinding!!.rvFilter.height).toFloat(), false) { isBoolean -> if (!isBoolean) mBinding!!.recyclerView.visibility = View.VISIBLE }
                } else {
                    // While the panel slides in from above, the list is hidden and pull-to-refresh
                    // is disabled, so a pull cannot reload behind the panel.
                    mBinding!!.rvFilter.visibility = View.VISIBLE
                    mBinding!!.recyclerView.visibility = View.GONE
                    mBinding!!.swipeLayout.setEnableRefresh(false)
                    mAnimatorUtil!!.translateTypeAnim(mBinding!!.rvFilter, null, (-mBinding!!.rvFilter.height).toFloat(), 0f, true, null)
                }
            }
            R.id.ll_time -> {
                DialogSelectorUtil.showTimeSelector(context!!, object : TimeDialogCallback {
                    override fun onDialogCallback(list: List<String>) {
                        // The dialog returns the start date first and the end date second. Dashes
                        // are removed for the request but kept for the label.
                        mStartTime = list[0].replace("-", "")
                        mEndTime = list[1].replace("-", "")
                        // The refresh resets the page only if filters are loaded. Otherwise it
                        // fetches filters, which then load page 0.
                        mBinding!!.swipeLayout.autoRefresh(0)
                        mBinding!!.tvTime.text = list[0] + "--" + list[1]
                    }
                })
            }
        }
    }

    companion object {
        /**
         * Pushes a new instance with the given arguments onto the fragment stack of the given
         * fragment. The instance itself is not returned.
         */
        fun newInstance(fragment: SupportFragment, bundle: Bundle?) {
            val incomeWaitingFragment = IncomeWaitingFragment()
            incomeWaitingFragment.arguments = bundle
            fragment.start(incomeWaitingFragment)
        }
    }
}
