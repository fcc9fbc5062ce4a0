/*
 * Shows a paged list of account income and expense entries, narrowed by a selectable type and a
 * date range. doAfterAnim sets a default seven-day range, wires the list and then calls
 * autoRefresh. The first refresh loads the type filters through IncomePresenter, and
 * onAgentAccountFiltersSucc then fetches page 0. Later refreshes reset the page and fetch again,
 * while load-more advances the page. getUserAccount reads the shared state mType, mStartTime and
 * mEndTime, and onUserAccountSucc replaces or appends mList depending on the page; the filter and
 * date pickers change that state and call autoRefresh.
 */
package com.fenvetix.ytk.ui.withdraw

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import app.callback.ViewBinder
import app.util.AppContext
import app.util.DisplayUtil
import com.fenvetix.lib.util.AmountUtil
import com.fenvetix.ytk.BR
import com.fenvetix.ytk.R
import com.fenvetix.ytk.adapter.AccountIncomeAdapter
import com.fenvetix.ytk.adapter.QueryCSAdapter
import com.fenvetix.ytk.databinding.FragmentIncomeBinding
import com.fenvetix.ytk.presenter.impl.IncomePresenter
import com.fenvetix.ytk.resp.AccountIncomeBean
import com.fenvetix.ytk.resp.CSBean
import com.fenvetix.ytk.util.AnimatorUtil
import com.fenvetix.ytk.util.DialogSelectorUtil
import com.fenvetix.ytk.util.RecyclerViewCornerRadius
import com.fenvetix.ytk.util.SwipeUtil
import com.fenvetix.ytk.util.listener.TimeDialogCallback
import com.fenvetix.ytk.viewmodel.IncomeModel
import com.fenvetix.ytk.views.IncomeView
import com.velrorio.base.BaseFragment
import com.velrorio.base.customview.loadmorerecyclerview.LoadMoreRecyclerView
import com.velrorio.base.customview.loadmorerecyclerview.manager.AnimRFLinearLayoutManager
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import me.yokeyword.fragmentation.SupportFragment
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.TreeMap

class IncomeFragment : BaseFragment<FragmentIncomeBinding, IncomeModel>(), IncomeView {

    /**
     * Created on the first tap of the filter bar and reused after that.
     */
    var mAnimatorUtil: AnimatorUtil? = null
    /**
     * Backs the income adapter: page 0 replaces its contents, and later pages append to it.
     */
    var mList = arrayListOf<AccountIncomeBean.ContentBean>() //数据
    /**
     * While this is empty, a pull-to-refresh loads the filters instead of the data. Once loaded,
     * it starts with an "all" entry whose key is empty.
     */
    var mFilterList = arrayListOf<CSBean>() //账户收益中的类型筛选
    var mPresenter: IncomePresenter? = null
    /**
     * Dates are held as yyyy-MM-dd with the dashes removed. An empty value is left out of the
     * query.
     */
    var mStartTime = ""
    var mEndTime = ""
    /**
     * Key of the selected filter. When it is empty, no type parameter is sent.
     */
    var mType = ""

    override fun getLayoutId(): Int = R.layout.fragment_income

    override fun getVariableId(): Int = BR.incomeModel

    /**
     * mPresenter must exist before autoRefresh(0), because the refresh listener dereferences it
     * with !!.
     */
    override fun doAfterAnim() {
        SwipeUtil.initHeader(mBinding.header)
        mBinding.swipeLayout.setEnableLoadMore(false)

        val instance = Calendar.getInstance()
        val endDate = instance.time
        val format = SimpleDateFormat("yyyy-MM-dd")
        val endTime = format.format(endDate) // 截止时间 (今天)

        // Subtracting 6 days gives seven days counting both ends; for example, an end on day 10
        // gives a start on day 4.
        instance.add(Calendar.DAY_OF_MONTH, -6)
        val startDate = instance.time
        val startTime = format.format(startDate) // 起始时间 (6天前)

        // The label keeps the dashed form, while the query gets the eight-digit form.
        mStartTime = startTime.replace("-", "")
        mEndTime = endTime.replace("-", "")

        mBinding.tvTime.text = "$startTime" + "--" + endTime
        mPresenter = IncomePresenter(this)
        mBinding.swipeLayout.setOnRefreshListener(object: OnRefreshListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // The list is empty when the filters have not loaded yet or their load failed, so
                // the refresh retries them. Their success callback then loads page 0 itself.
                if (mFilterList.size == 0) {
                    mPresenter!!.getAgentAccountFilters(mBinding.swipeLayout)
                } else {
                    // Load-more is turned on again because a short final page may have turned it
                    // off.
                    mBinding.recyclerView.page = 0
                    mBinding.recyclerView.setLoadMoreEnable(true)
                    getUserAccount() // 获取数据
                }
            }
        })

        mBinding.recyclerView.layoutManager = AnimRFLinearLayoutManager(context)
        mBinding.recyclerView.adapter = AccountIncomeAdapter(mList, R.layout.item_income, object: ViewBinder<AccountIncomeBean.ContentBean> {
            override fun onBindView(bean: AccountIncomeBean.ContentBean, view: View, position: Int) {
                val tvTitle = view.findViewById<TextView>(R.id.tv_title)
                val tvIncome = view.findViewById<TextView>(R.id.tv_income)
                val tvTime = view.findViewById<TextView>(R.id.tv_time)
                val tvBankName = view.findViewById<TextView>(R.id.tv_bank_name)

                // The text is cleared explicitly so a recycled row never keeps the previous row's
                // bank name.
                if (!bean.bankName.isNullOrEmpty()) {
                    tvBankName.text = bean.bankName
                } else {
                    tvBankName.text = ""
                }
                tvTitle.text = bean.subType
                // Only positive amounts get a "+" prefix. For example, 12.5 shows "+" before its
                // formatted value, while 0 and -3 show the formatted value alone.
                if (bean.amount.toDouble() == 0.toDouble()) {
                    tvIncome.text = AmountUtil.formatTosepara(bean.amount)
                } else if (bean.amount.toDouble() > 0) {
                    tvIncome.text = "+" + AmountUtil.formatTosepara(bean.amount)
                } else {
                    tvIncome.text = AmountUtil.formatTosepara(bean.amount)
                }
                tvTime.text = bean.businessTime
                view.setOnClickListener {
                    val bundle = Bundle()
                    // The detail screen receives the entry id as a string under "detailId".
                    bundle.putString("detailId", bean.id.toString())
                    IncomeDetailFragment.newInstance(this@IncomeFragment, bundle)
                }
            }
        })

        // onLoadMore advances the page before fetching. onRefresh is empty because the list's own
        // refresh is disabled, and swipeLayout drives refreshing instead.
        mBinding.recyclerView.setLoadDataListener(object: LoadMoreRecyclerView.LoadDataListener {
            override fun onLoadMore() {
                mBinding.recyclerView.page = mBinding.recyclerView.page + 1
                getUserAccount()
            }
            override fun onRefresh() {

            }

        })
        val cornerRadius = RecyclerViewCornerRadius(mBinding.recyclerView)
        // Rounds only the top two corners, by 8dp each.
        cornerRadius.setCornerRadius(DisplayUtil.dpToPx(8).toInt(),
                DisplayUtil.dpToPx(8).toInt(), 0, 0)
        mBinding.recyclerView.addItemDecoration(cornerRadius)
        // Triggers the refresh listener above, which starts the filter load.
        mBinding.swipeLayout.autoRefresh(0)
        mBinding.recyclerView.setLoadMoreEnable(true)
        mBinding.recyclerView.setRefreshEnable(false)

        mBinding.llFilter.setOnClickListener(this)
        mBinding.llTime.setOnClickListener(this)
    }

    /** 获取账户收益筛选成功 **/
    override fun onAgentAccountFiltersSucc(csBeans: List<CSBean>) {
        // Clearing the list first keeps a repeated success from duplicating entries.
        mFilterList.clear()
        mFilterList.add(CSBean("", "全部"))
        mFilterList.addAll(csBeans)
        mBinding.rvFilter.layoutManager = LinearLayoutManager(context)
        val cornerRadius = RecyclerViewCornerRadius(mBinding.rvFilter)
        cornerRadius.setCornerRadius(DisplayUtil.dpToPx(8).toInt(),
                DisplayUtil.dpToPx(8).toInt(), 0, 0)
        mBinding.rvFilter.addItemDecoration(cornerRadius)
        mBinding.rvFilter.adapter = QueryCSAdapter(mFilterList, R.layout.item_layout_status, object: ViewBinder<CSBean> {
            override fun onBindView(bean: CSBean, view: View, position: Int) {
                val tvFilter = view.findViewById<TextView>(R.id.tv_title)
                val ivSelected = view.findViewById<ImageView>(R.id.iv_selected)
                tvFilter.text = bean.value
                // Binding a checked row also writes mType, so the selected type stays in step with
                // what is displayed.
                if(bean.checked) {
                    mType = bean.key
                    ivSelected.setImageResource(R.mipmap.icon_success)
                } else {
                    ivSelected.setImageDrawable(null)
                }
                view.setOnClickListener {
                    // Keeps a single selection: every entry is unchecked before the tapped one is
                    // checked. autoRefresh then runs the listener's non-empty branch, which resets
                    // the page to 0.
                    for (filter in mFilterList) {
                        filter.checked = false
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
        // Initial data load. No entry is checked yet, so mType is still empty here and all types
        // are requested.
        mBinding.recyclerView.page = 0
        getUserAccount()
    }

    override fun onAgentAccountFiltersFailed(message: String?) {
       // mFilterList stays empty, so the next pull-to-refresh tries the filters again.
       mBinding.recyclerView.setError(true)
    }

    /** 获取账户收益 **/
    private fun getUserAccount() {
        // The page number counts from 0. The optional keys are added only when they have a value.
        val query = TreeMap<String, String>()
        query["page"] = mBinding.recyclerView.page.toString()
        query["size"] =  mBinding.recyclerView.pageSize.toString()
        if (!TextUtils.isEmpty(mType)) {
            query["type"] = mType
        }
        if (!TextUtils.isEmpty(mStartTime)) {
            query["start"] = mStartTime
        }
        if (!TextUtils.isEmpty(mEndTime)) {
            query["end"] = mEndTime
        }
        mPresenter!!.getUserAccount(query, mBinding.swipeLayout, mBinding.recyclerView)
    }

    /** 获取账户收益成功 **/
    override fun onUserAccountSucc(accountIncomeBean: AccountIncomeBean) {
        // When content is present, page 0 replaces the list; a later page first ends the load-more
        // state and then appends. When content is null, only page 0 clears the list, but the
        // load-more state is still ended.
        if (accountIncomeBean.content != null) {
            if (mBinding.recyclerView.page == 0) {
                mList.clear()
            } else mBinding.recyclerView.loadMoreComplete()
            mList.addAll(accountIncomeBean.content)
        } else {
            if (mBinding.recyclerView.page == 0) {
                mList.clear()
            }
            mBinding.recyclerView.loadMoreComplete()
        }

        mBinding.recyclerView.adapter!!.notifyDataSetChanged()
        if (mBinding.recyclerView.page == 0) {
            mBinding.recyclerView.scrollToPosition(0)
        }
        // A page shorter than pageSize is treated as the last one. For example, with pageSize 10,
        // a reply of 7 items turns load-more off until the next refresh turns it on again.
        if (accountIncomeBean.content == null || accountIncomeBean.content.isEmpty() ||
                accountIncomeBean.content.size < mBinding.recyclerView.pageSize) {
            mBinding.recyclerView.setLoadMoreEnable(false)
        }
    }

    /** 筛选与时间选择 **/
    override fun onClick(v: View?) {
        super.onClick(v)
        // Throws if v is null.
        when(v!!.id) {
            R.id.ll_filter -> {
                if (mAnimatorUtil == null) {
                    mAnimatorUtil = AnimatorUtil()
                }
                // If the filter list is showing, it slides up by its own height, and the income
                // list is shown again once the exit animation ends.
                if (mBinding.rvFilter.visibility == View.VISIBLE) {
                    mBinding.swipeLayout.setEnableRefresh(true)
                    mAnimatorUtil!!.translateTypeAnim(mBinding.rvFilter, null, mBinding.rvFilter.translationY,
                        -mBinding.rvFilter.height.toFloat(), false,
                        object : AnimatorUtil.TranslateEndCallback {
                            override fun onTranslateEndCallback(isEnter: Boolean) {
                                if (!isEnter) {
                                    mBinding.recyclerView.visibility = View.VISIBLE
                                }
                            }
                        })
                } else {
                    // Opening the filter list hides the income list and blocks pull-to-refresh,
                    // then slides the filter list down from above into place.
                    mBinding.rvFilter.visibility = View.VISIBLE
                    mBinding.recyclerView.visibility = View.GONE
                    mBinding.swipeLayout.setEnableRefresh(false)
                    mAnimatorUtil!!.translateTypeAnim(mBinding.rvFilter, null, -mBinding.rvFilter.height.toFloat(),
                        0f, true, null)
                }
            }
            R.id.ll_time -> {
                // The callback gets the start date at index 0 and the end date at index 1, both in
                // dashed form. The dashes are stripped for the query, and the label keeps them.
                // autoRefresh then reloads from page 0.
                DialogSelectorUtil.showTimeSelector(context!!, object : TimeDialogCallback {
                    override fun onDialogCallback(selectedData: List<String>) {
                        mStartTime = selectedData[0].replace("-", "")
                        mEndTime = selectedData[1].replace("-", "")
                        mBinding.swipeLayout.autoRefresh(0)
                        mBinding.tvTime.text = "${selectedData[0]}" + "--" + selectedData[1]
                    }
                })
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initToolBar("收支明细")
        AppContext.tintDrawable(mBinding.ivFilter.background, R.color.white_1)
        AppContext.tintDrawable(mBinding.ivTime.background, R.color.white_1)
    }

    /**
     * Only delegates to the superclass.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * Pushes a new instance onto the given fragment's stack with the bundle as its arguments.
         * It returns nothing.
         */
        fun newInstance(fragment: SupportFragment, bundle: Bundle?) {
            val incomeFragment = IncomeFragment()
            incomeFragment.arguments = bundle
            fragment.start(incomeFragment)
        }
    }
}
