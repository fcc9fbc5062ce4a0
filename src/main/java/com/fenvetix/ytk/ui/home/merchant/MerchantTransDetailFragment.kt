/*
 * Shows one merchant's transaction totals by month, and a tapped month row expands in place to
 * list that month's daily totals. doAfterAnim creates the presenter and the month adapter, then
 * starts a refresh. The refresh listener clears mDays and asks the presenter for the months, and
 * onMonthDetailDataSucc replaces mList with them. Tapping a row either collapses it or requests
 * its days, and onMonthDdtailDataDaySucc stores those days in mDays and redraws the list. Which
 * rows are open is decided only by mDays, and every request carries the customer and agent numbers
 * read from the arguments in onViewCreated.
 */
package com.fenvetix.ytk.ui.home.merchant

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.callback.ViewBinder
import com.fenvetix.ytk.BR
import com.fenvetix.ytk.R
import com.fenvetix.ytk.adapter.MerchantTransDayAdapter
import com.fenvetix.ytk.adapter.MerchantTransDetailAdapter
import com.fenvetix.ytk.databinding.FragmentMerchantTransDetailBinding
import com.fenvetix.ytk.presenter.impl.MerchantTransDetailPresenter
import com.fenvetix.ytk.resp.MonthCommissionBean
import com.fenvetix.ytk.resp.TradingDayBean
import com.fenvetix.ytk.util.SwipeUtil
import com.fenvetix.ytk.viewmodel.CommonModel
import com.fenvetix.ytk.views.MerchantTransDetailView
import com.velrorio.base.BaseFragment
import com.velrorio.base.customview.loadmorerecyclerview.manager.AnimRFLinearLayoutManager
import me.yokeyword.fragmentation.SupportFragment
import java.util.TreeMap

/**
 * Monthly transactions of one merchant ("customerNo", "customerName", "agentNo"); a month row
 * opens to show its days.
 */
class MerchantTransDetailFragment : BaseFragment<FragmentMerchantTransDetailBinding, CommonModel>(),
    MerchantTransDetailView {

    /**
     * Pushes a new instance onto the caller's fragment stack, and the bundle becomes its
     * arguments, so it must carry the keys read in onViewCreated.
     */
    companion object {
        fun newInstance(fragment: SupportFragment, bundle: Bundle) {
            val detailFragment = MerchantTransDetailFragment()
            detailFragment.arguments = bundle
            fragment.start(detailFragment)
        }
    }

    var mPresenter: MerchantTransDetailPresenter? = null
    val mList = ArrayList<MonthCommissionBean>()
    /**
     * A month row is drawn open exactly when it has an entry here. The month bean itself is the
     * key, and refresh clears the map so that no keys from the previous list stay behind.
     */
    val mDays = HashMap<MonthCommissionBean, ArrayList<TradingDayBean>>()
    var mCustomerNo = ""
    var mAgentNo = ""

    override fun getLayoutId() = R.layout.fragment_merchant_trans_detail

    override fun getVariableId() = BR.commonModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initToolBar("交易明细")
        // arguments!! throws if the fragment was started without a bundle, and any missing key
        // falls back to an empty string.
        mCustomerNo = arguments!!.getString("customerNo", "")
        mAgentNo = arguments!!.getString("agentNo", "")
        mBinding.tvCustomerName.text = arguments!!.getString("customerName", "")
        mBinding.tvCustomerNo.text = mCustomerNo
    }

    override fun doAfterAnim() {
        mPresenter = MerchantTransDetailPresenter(this)
        SwipeUtil.initHeader(mBinding.header)
        mBinding.swipeLayout.setEnableLoadMore(false)
        // Clearing mDays before reloading means every month comes back collapsed after a
        // pull-to-refresh.
        mBinding.swipeLayout.setOnRefreshListener {
            mDays.clear()
            mPresenter!!.getMonthDetailData(params(), mBinding.swipeLayout, mBinding.recyclerView)
        }
        mBinding.recyclerView.layoutManager = AnimRFLinearLayoutManager(context)
        // This binder runs on every bind of a month row and rebuilds the row's open or closed
        // state from mDays, so a recycled row view never keeps another month's days.
        mBinding.recyclerView.adapter = MerchantTransDetailAdapter(mList, R.layout.item_merchant_trans_detail, ViewBinder<MonthCommissionBean> { month, view, _ ->
            view.findViewById<TextView>(R.id.tv_month).text = month.countDate
            view.findViewById<TextView>(R.id.tv_amount).text = month.amountStr
            val days = mDays[month]
            val rvDay = view.findViewById<RecyclerView>(R.id.rv_day)
            // The arrow points down (0°) for a closed month and is turned 180° for an open one.
            view.findViewById<ImageView>(R.id.iv_arrow).rotation = if (days == null) 0f else 180f
            if (days == null) {
                rvDay.visibility = View.GONE
            } else {
                rvDay.visibility = View.VISIBLE
                // Each bind of an open month gets a fresh layout manager and day adapter over the
                // list stored for it in mDays.
                rvDay.layoutManager = LinearLayoutManager(context)
                rvDay.adapter = MerchantTransDayAdapter(days, R.layout.item_merchant_trans_detail_inner_default, ViewBinder<TradingDayBean> { day, dayView, _ ->
                    dayView.findViewById<TextView>(R.id.tv_day).text = day.countDateStr
                    dayView.findViewById<TextView>(R.id.tv_amount).text = day.amountStr
                })
            }
            // If the month had an entry, removing it collapses the row. Otherwise its days are
            // requested with countDate added to the base parameters, but no new request is sent
            // while month.isLoading is true.
            view.setOnClickListener {
                if (mDays.remove(month) != null) {
                    mBinding.recyclerView.adapter!!.notifyDataSetChanged()
                } else if (!month.isLoading) {
                    // A new map on each tap, so for example {agentNo, countDate="2019-05",
                    // customerNo} applies only to this request.
                    val map = params()
                    map["countDate"] = month.countDate
                    mPresenter!!.getMonthDdtailDataDay(month, map)
                }
            }
        })
        mBinding.recyclerView.setLoadMoreEnable(false)
        mBinding.swipeLayout.autoRefresh()
    }

    /**
     * The TreeMap keeps its keys in sorted order (agentNo before customerNo) for each request
     * built from it.
     */
    private fun params(): TreeMap<String, String> {
        val map = TreeMap<String, String>()
        map["customerNo"] = mCustomerNo
        map["agentNo"] = mAgentNo
        return map
    }

    /**
     * The whole month list is replaced, and a null result leaves it empty.
     */
    override fun onMonthDetailDataSucc(beans: List<MonthCommissionBean>?) {
        mList.clear()
        if (beans != null) mList.addAll(beans)
        mBinding.recyclerView.adapter!!.notifyDataSetChanged()
    }

    /**
     * A null month is ignored. A null day list is stored as an empty list, so the month still
     * opens, with no day rows.
     */
    override fun onMonthDdtailDataDaySucc(monthBean: MonthCommissionBean?, list: List<TradingDayBean>?) {
        if (monthBean == null) return
        mDays[monthBean] = ArrayList(list ?: emptyList())
        mBinding.recyclerView.adapter!!.notifyDataSetChanged()
    }

    /**
     * Removing the entry keeps the month closed. No redraw happens here, so the row keeps whatever
     * it last showed.
     */
    override fun onMonthDdtailDataDayFailed(monthBean: MonthCommissionBean?) {
        monthBean?.let { mDays.remove(it) }
    }
}
