/*
 * Shows a paged list of monthly-settled account income entries, which the user can filter by entry
 * type and by date range. doAfterAnim sets the range to the current month, wires the list and
 * starts a refresh. The first refresh asks the presenter for the filter options, and
 * onAgentAccountFiltersSucc then fetches page 0. Later refreshes reset the page and call
 * getUserAccount directly, and the presenter's result lands in onUserAccountSucc. mType,
 * mStartTime, mEndTime, mFilterList and mList are shared between these callbacks and the click
 * handlers, so the list can only be fetched once the filters have loaded.
 */
package com.fenvetix.ytk.ui.withdraw

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.fenvetix.ytk.BR
import com.fenvetix.ytk.R
import com.fenvetix.ytk.adapter.AccountIncomeAdapter
import com.fenvetix.ytk.adapter.QueryCSAdapter
import com.fenvetix.ytk.databinding.FragmentIncomeMonthBinding
import com.fenvetix.ytk.presenter.impl.IncomeMonthPresenter
import com.fenvetix.ytk.resp.AccountIncomeBean
import com.fenvetix.ytk.resp.CSBean
import com.fenvetix.ytk.util.AnimatorUtil
import com.fenvetix.ytk.util.DialogSelectorUtil
import com.fenvetix.ytk.util.RecyclerViewCornerRadius
import com.fenvetix.ytk.util.SwipeUtil
import com.fenvetix.ytk.util.listener.TimeDialogCallback
import com.fenvetix.ytk.viewmodel.IncomeMonthModel
import com.fenvetix.ytk.views.IncomeMonthView
import com.velrorio.base.BaseFragment
import com.velrorio.base.customview.loadmorerecyclerview.LoadMoreRecyclerView
import com.velrorio.base.customview.loadmorerecyclerview.manager.AnimRFLinearLayoutManager
import com.scwang.smart.refresh.header.MaterialHeader

import app.callback.ViewBinder
import app.util.DisplayUtil
import app.util.AppContext

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.TreeMap

import me.yokeyword.fragmentation.SupportFragment
import com.fenvetix.lib.util.AmountUtil

/**
 * Description 账户收益月结提现明细
 */
class IncomeMonthFragment : BaseFragment<FragmentIncomeMonthBinding, IncomeMonthModel>(), IncomeMonthView {


    companion object {
        /**
         * Creates the fragment with the given arguments and pushes it onto the caller's fragment
         * stack through start; nothing is returned.
         */
        fun newInstance(fragment: SupportFragment, mBundle: Bundle?) {
            IncomeMonthFragment().apply {
                arguments = mBundle
                fragment.start(this)
            }
        }
    }

    /**
     * mStartTime and mEndTime hold yyyyMMdd strings without dashes, and getUserAccount leaves an
     * empty value out of the request.
     */
    var mStartTime = ""
    var mEndTime = ""
    /**
     * An empty mType comes from the "全部" entry and means no type parameter is sent.
     */
    var mType = ""
    var mAnimatorUtil: AnimatorUtil? = null
    var mPresenter: IncomeMonthPresenter? = null
    /**
     * mFilterList stays empty until the filters arrive, and the refresh listener uses that
     * emptiness to choose its path.
     */
    var mFilterList = arrayListOf<CSBean>()
    /**
     * mList is the adapter's backing list: it is changed in place, then notifyDataSetChanged is
     * called.
     */
    var mList = arrayListOf<AccountIncomeBean.ContentBean>()

    override fun doAfterAnim() {
        val header: MaterialHeader = mBinding.header
        SwipeUtil.initHeader(header)
        mBinding.swipeLayout.setEnableLoadMore(false)
        val calendar = Calendar.getInstance()
        // start is the first day of the current month and end is the first day of the next month.
        // In December, Calendar.add rolls the year over, so end falls in January of the following
        // year.
        val sdf = SimpleDateFormat("yyyy-MM")
        //获取当前月第一天：
        val start = sdf.format(calendar.time) + "-01"
        //获取下个月第一天：
        calendar.add(Calendar.MONTH, 1)
        val end = sdf.format(calendar.time) + "-01"

        // The dashes are removed for the request parameters, while tvTime below keeps the dashed
        // form.
        mStartTime = start.replace("-", "")
        mEndTime = end.replace("-", "")

        mBinding.tvTime.text = "$start--$end"

        mPresenter = IncomeMonthPresenter(this)
        // Until the filters are loaded, a refresh only fetches them, and their callback loads page
        // 0. After that, a refresh resets the page to 0 and turns load-more back on, because
        // onUserAccountSucc may have switched it off after a short page.
        mBinding.swipeLayout.setOnRefreshListener {
            if (mFilterList.size == 0) {
                mPresenter!!.getAgentAccountFilters(mBinding.swipeLayout)
            } else {
                mBinding.recyclerView.setPage(0)
                mBinding.recyclerView.setLoadMoreEnable(true)
                getUserAccount()
            }
        }

        mBinding.recyclerView.layoutManager =
            AnimRFLinearLayoutManager(context)
        mBinding.recyclerView.adapter =
            AccountIncomeAdapter(mList, R.layout.item_income, ViewBinder<AccountIncomeBean.ContentBean> { bean, view, position ->
                view.findViewById<TextView>(R.id.tv_title).text = bean.subType
                view.findViewById<TextView>(R.id.tv_income).apply {
                    // Only positive amounts get a "+" prefix. Zero and other values are shown
                    // exactly as AmountUtil formats them.
                    if (bean.amount.toDouble() == 0.0) {
                        text = AmountUtil.formatTosepara(bean.amount)
                    } else if (bean.amount.toDouble() > 0) {
                        text = "+${AmountUtil.formatTosepara(bean.amount)}"
                    } else {
                        text = AmountUtil.formatTosepara(bean.amount)
                    }
                }
                view.findViewById<TextView>(R.id.tv_time).text = bean.businessTime

                // Tapping a row opens the detail screen, passing the entry id as a string under
                // "detailId".
                view.setOnClickListener {
                    val mBundle = Bundle().apply {
                        putString("detailId",bean.id.toString())
                    }
                    IncomeDetailFragment.newInstance(this@IncomeMonthFragment,mBundle)
                }
            })

        mBinding.recyclerView.setLoadDataListener(object :
            LoadMoreRecyclerView.LoadDataListener {
            override fun onRefresh() {}

            // The page is incremented before the fetch, so onUserAccountSucc sees a non-zero page
            // and appends instead of replacing.
            override fun onLoadMore() {
                mBinding.recyclerView.setPage(mBinding.recyclerView.getPage() + 1)
                getUserAccount()
            }
        })
        // Rounds only the top corners, at 8dp each; the bottom radii are 0.
        val mRecyclerViewCornerRadius = RecyclerViewCornerRadius(mBinding.recyclerView)
        mRecyclerViewCornerRadius.setCornerRadius(
            DisplayUtil.dpToPx(8).toInt(),
            DisplayUtil.dpToPx(8).toInt(),
            0,
            0
        )
        mBinding.recyclerView.addItemDecoration(mRecyclerViewCornerRadius)

        // autoRefresh fires the swipe listener above, and that starts the first load. The list's
        // own refresh is turned off because swipeLayout handles refresh.
        mBinding.swipeLayout.autoRefresh(0)
        mBinding.recyclerView.setLoadMoreEnable(true)
        mBinding.recyclerView.setRefreshEnable(false)

        mBinding.llFilter.setOnClickListener(this)
        mBinding.llTime.setOnClickListener(this)

    }

    /**
     * mFilterList stays empty, so the next refresh tries the filters again.
     */
    override fun onAgentAccountFiltersFailed(message: String?) {
        mBinding.recyclerView.setError(true)
    }

    /**
     * A "全部" entry with an empty key goes first, so choosing it clears the type filter. This runs
     * on each successful filter load.
     */
    override fun onAgentAccountFiltersSucc(csBeans: List<CSBean>) {
        mFilterList.clear()
        mFilterList.add(CSBean("", "全部"))
        mFilterList.addAll(csBeans)
        mBinding.rvFilter.layoutManager = LinearLayoutManager(context)
        val mRecyclerViewCornerRadius = RecyclerViewCornerRadius(mBinding.rvFilter)
        mRecyclerViewCornerRadius.setCornerRadius(
            DisplayUtil.dpToPx(8).toInt(),
            DisplayUtil.dpToPx(8).toInt(),
            0,
            0
        )
        mBinding.rvFilter.addItemDecoration(mRecyclerViewCornerRadius)
        mBinding.rvFilter.adapter = QueryCSAdapter(mFilterList, R.layout.item_layout_status,
            object : ViewBinder<CSBean> {
                override fun onBindView(bean: CSBean, view: View, position: Int) {
                    val tvFilter = view.findViewById<TextView>(R.id.tv_title)
                    val ivSelected = view.findViewById<ImageView>(R.id.iv_selected)
                    tvFilter.text = bean.value

                    // Binding the checked item also copies its key into mType. Until the user
                    // picks one, no item is checked and mType keeps its value.
                    if (bean.checked) {
                        mType = bean.key
                        ivSelected.setImageResource(R.mipmap.icon_success)
                    } else {
                        ivSelected.setImageDrawable(null)
                    }

                    // Unchecks every item and checks this one, closes the panel and shows the list
                    // again. It then re-enables swipe refresh and calls autoRefresh, which reloads
                    // page 0 with the new type.
                    view.setOnClickListener {
                        for (item in mFilterList) {
                            item.checked = false
                        }

                        mType = bean.key
                        bean.checked = true
                        mBinding.rvFilter.visibility = View.GONE
                        mBinding.rvFilter.adapter!!.notifyDataSetChanged()
                        mBinding.recyclerView.visibility = View.VISIBLE
                        mBinding.swipeLayout.setEnableRefresh(true)
                        mBinding.swipeLayout.autoRefresh(0)
                    }
                }
            })

        // The first list fetch once the filters exist always starts at page 0.
        mBinding.recyclerView.setPage(0)
        getUserAccount()
    }

    /**
     * Page 0 replaces mList, and later pages append and end the load-more state. With null
     * content, page 0 still clears the list, so an empty result shows no stale rows.
     */
    override fun onUserAccountSucc(accountIncomeBean: AccountIncomeBean) {
        if (accountIncomeBean.content != null) {
            if (mBinding.recyclerView.getPage() == 0) {
                mList.clear()
            } else {
                mBinding.recyclerView.loadMoreComplete()
            }
            mList.addAll(accountIncomeBean.content!!)
        } else {
            if (mBinding.recyclerView.getPage() == 0) {
                mList.clear()
            }
            mBinding.recyclerView.loadMoreComplete()
        }
        mBinding.recyclerView.adapter!!.notifyDataSetChanged()
        if (mBinding.recyclerView.getPage() == 0) {
            mBinding.recyclerView.scrollToPosition(0)
        }
        // A short page means there is no more data. For example, with a page size of 20, a reply
        // of 13 items turns load-more off until the next refresh turns it back on.
        if (accountIncomeBean.content == null || accountIncomeBean.content!!.isEmpty() || accountIncomeBean.content!!.size < mBinding.recyclerView.getPageSize()) {
            mBinding.recyclerView.setLoadMoreEnable(false)
        }
    }

    override fun onClick(view: View?) {
        super.onClick(view)
        // ll_filter toggles the filter panel. Closing it slides the panel up by its own height and
        // shows the list once the animation reports it is no longer running. Opening it hides the
        // list, blocks swipe refresh while a choice is made, and slides the panel from -height
        // down to 0.
        when (view!!.id) {
            R.id.ll_filter -> {
                if (mAnimatorUtil == null) {
                    mAnimatorUtil = AnimatorUtil()
                }
                if (mBinding.rvFilter.visibility == View.VISIBLE) {
                    mBinding.swipeLayout.setEnableRefresh(true)

                    mAnimatorUtil!!.translateTypeAnim(
                        mBinding.rvFilter,
                        null,
                        mBinding.rvFilter.translationY,
                        -mBinding.rvFilter.height.toFloat(), false, object : AnimatorUtil.TranslateEndCallback {
                            override fun onTranslateEndCallback(animingState: Boolean) {
                                if (!animingState) {
                                    mBinding.recyclerView.visibility = View.VISIBLE
                                }
                            }
                        })
                } else {
                    mBinding.rvFilter.visibility = View.VISIBLE
                    mBinding.recyclerView.visibility = View.GONE
                    mBinding.swipeLayout.setEnableRefresh(false)

                    mAnimatorUtil!!.translateTypeAnim(
                        mBinding.rvFilter,
                        null,
                        -mBinding.rvFilter.height.toFloat(),
                        0F,
                        true,
                        null
                    )
                }
            }
            R.id.ll_time -> {
                // The selector returns the start and end dates with dashes. They are stored
                // without dashes, and autoRefresh reloads through the refresh listener.
                DialogSelectorUtil.showTimeSelector(context!!, object : TimeDialogCallback {
                    override fun onDialogCallback(dates: List<String>) {
                        mStartTime = dates[0].replace("-", "")
                        mEndTime = dates[1].replace("-", "")

                        mBinding.swipeLayout.autoRefresh(0)
                        mBinding.tvTime.text = "${dates[0]}--${dates[1]}"
                    }

                })
            }
        }
    }

    /**
     * Builds the sorted query map: page and size are always sent, while type, start and end are
     * sent only when non-empty. The map goes to the presenter along with the two views.
     */
    private fun getUserAccount() {
        val map = TreeMap<String, String>()
        map["page"] = mBinding.recyclerView.getPage().toString()
        map["size"] = mBinding.recyclerView.getPageSize().toString()
        if (!TextUtils.isEmpty(mType)) {
            map["type"] = mType
        }
        if (!TextUtils.isEmpty(mStartTime)) {
            map["start"] = mStartTime
        }
        if (!TextUtils.isEmpty(mEndTime)) {
            map["end"] = mEndTime
        }

        mPresenter!!.getAgentAccountMonthList(map, mBinding.swipeLayout, mBinding.recyclerView)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initToolBar("月结明细")
        // Tints the backgrounds of the filter and time icons with white_1.
        AppContext.tintDrawable(mBinding.ivFilter.background, R.color.white_1)
        AppContext.tintDrawable(mBinding.ivTime.background, R.color.white_1)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_income_month
    }

    override fun getVariableId(): Int {
        return BR.incomeMonthModel
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }
}
