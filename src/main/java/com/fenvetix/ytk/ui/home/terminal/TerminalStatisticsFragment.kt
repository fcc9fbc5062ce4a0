/*
 * Shows a terminal statistics screen: summary totals, a pie chart and a paged list of sub-agent
 * rows. Setup triggers a pull-to-refresh. Each refresh resets the list to page 0 and sends two
 * presenter requests, which answer through the TerminalStatisticsView callbacks. mCount tracks how
 * many of those requests are still outstanding, so the refresh header closes only after both
 * finish. Scrolling to the end advances the page and appends rows, and tapping a row opens
 * TerminalSubProxyFragment for that agent.
 */
package com.fenvetix.ytk.ui.home.terminal

import android.os.Bundle
import android.view.View
import android.widget.TextView
import app.callback.ViewBinder
import app.chart.data.PieEntry
import com.fenvetix.ytk.BR
import com.fenvetix.ytk.R
import com.fenvetix.ytk.adapter.TerminalStatisticsAdapter
import com.fenvetix.ytk.databinding.FragmentTerminalStatisticsBinding
import com.fenvetix.ytk.presenter.impl.TerminalStatisticsPresenter
import com.fenvetix.ytk.resp.PosTotalSubListBean
import com.fenvetix.ytk.resp.PosTotalTotalBean
import com.fenvetix.ytk.util.SwipeUtil
import com.fenvetix.ytk.viewmodel.TerminalStatisticsModel
import com.fenvetix.ytk.views.TerminalStatisticsView
import com.velrorio.base.BaseFragment
import com.velrorio.base.customview.loadmorerecyclerview.LoadMoreRecyclerView
import com.velrorio.base.customview.loadmorerecyclerview.manager.AnimRFLinearLayoutManager
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import me.yokeyword.fragmentation.SupportFragment
import java.util.TreeMap

class TerminalStatisticsFragment : BaseFragment<FragmentTerminalStatisticsBinding?, TerminalStatisticsModel?>(), TerminalStatisticsView {


    companion object {
        /**
         * Builds the fragment with the given arguments and pushes it onto the caller's fragment
         * stack via start; nothing is returned.
         */
        fun newInstance(fragment: SupportFragment, bundle: Bundle?) {
            val newFragment = TerminalStatisticsFragment()
            newFragment.arguments = bundle
            fragment.start(newFragment)
        }
    }

    var mPresenter: TerminalStatisticsPresenter? = null
    /**
     * The adapter is given this same list, so it is changed in place and followed by
     * notifyDataSetChanged rather than replaced.
     */
    var mList: ArrayList<PosTotalSubListBean.ContentBean> = ArrayList()
    var mPieEntrys: ArrayList<PieEntry> = ArrayList<PieEntry>()
    /**
     * Count of refresh requests still pending; it is set to 2 on each refresh and lowered by both
     * Finish callbacks.
     */
    private var mCount = 0

    override fun getLayoutId(): Int {
        return R.layout.fragment_terminal_statistics
    }

    override fun getVariableId(): Int {
        return BR.terminalStatisticsModel
    }

    override fun doAfterAnim() {
        // The presenter is created before autoRefresh below, because the refresh listener
        // dereferences mPresenter.
        mPresenter = TerminalStatisticsPresenter(this)
        SwipeUtil.initHeader(mBinding!!.header)
        mBinding!!.swipeLayout.setEnableLoadMore(false)
        mBinding!!.swipeLayout.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(it: RefreshLayout) {
                // For example, if the totals finish first the count drops to 1, and when the list
                // finishes it reaches 0 and the header closes.
                mCount = 2
                // Page 0 makes onPosTotalSubListSucc clear the old rows and re-enable load-more.
                mBinding!!.recyclerView.setPage(0)
                mPresenter!!.getPosTotalTotal(mBinding!!.swipeLayout)
                getPosTotalSubList()
            }
        })
        mBinding!!.swipeLayout.autoRefresh(0)
        mBinding!!.recyclerView.setLayoutManager(AnimRFLinearLayoutManager(context))
        // Pull-to-refresh is handled by swipeLayout, which is why the recycler's own refresh is
        // off and its onRefresh below is empty.
        mBinding!!.recyclerView.setRefreshEnable(false)
        mBinding!!.recyclerView.setAdapter(TerminalStatisticsAdapter(mList, R.layout.item_terminal_statistics, object : ViewBinder<PosTotalSubListBean.ContentBean> {
            override fun onBindView(bean: PosTotalSubListBean.ContentBean, view: View, position: Int) {
                val tvName = view.findViewById<TextView>(R.id.tv_name)
                val tvTerminalNum = view.findViewById<TextView>(R.id.tv_terminal_num)
                val tvPos = view.findViewById<TextView>(R.id.tv_pos)
                val tvPosTrad = view.findViewById<TextView>(R.id.tv_pos_trad)
                tvName.setText(bean.agentName)
                tvTerminalNum.setText(bean.totalTerminal.toString() + "")
                tvPos.setText(bean.dqDepositTotal.toString() + "")
                tvPosTrad.setText(bean.depositTotal.toString() + "")
                view.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(view: View) {
                        val bundle = Bundle()
                        // The sub-proxy screen receives the row's agent number under the key
                        // "agentNo".
                        bundle.putString("agentNo", bean.agentNo.toString() + "")
                        TerminalSubProxyFragment.newInstance(this@TerminalStatisticsFragment, bundle)
                    }

                })
            }

        }))
        mBinding!!.recyclerView.setLoadDataListener(object : LoadMoreRecyclerView.LoadDataListener {
            override fun onLoadMore() {
                // The page is advanced before the request is built, so getPosTotalSubList sends
                // the next page number.
                mBinding!!.recyclerView.setPage(mBinding!!.recyclerView.getPage() + 1)
                getPosTotalSubList()
            }

            override fun onRefresh() {}
        })
    }

    fun getPosTotalSubList() {
        // Paging parameters come from the recycler, so refresh and load-more share this one
        // request path.
        val maps = TreeMap<String, Any>()
        maps["page"] = mBinding!!.recyclerView.getPage()
        maps["size"] = mBinding!!.recyclerView.getPageSize()
        mPresenter!!.getPosTotalSubList(maps, mBinding!!.swipeLayout, mBinding!!.recyclerView)
    }

    override fun onPosTotalSubListFinish() {
        // Uses <= 0 rather than == 0, so an extra callback still closes the header instead of
        // leaving it stuck.
        mCount--
        if (mCount <= 0) mBinding!!.swipeLayout.finishRefresh(0)
    }

    override fun onPosTotalSubListSucc(bean: PosTotalSubListBean) {
        mBinding!!.recyclerView.setError(false)
        // Null content counts as no rows; on page 0 this still empties the list so stale rows
        // disappear.
        if (bean.content != null) {
            // The first page replaces the list, and later pages append after loadMoreComplete.
            if (mBinding!!.recyclerView.getPage() == 0) {
                mBinding!!.recyclerView.setLoadMoreEnable(true)
                mList.clear()
            } else {
                mBinding!!.recyclerView.loadMoreComplete();
            }
            mList.addAll(bean.content!!)
        } else {
            if (mBinding!!.recyclerView.getPage() == 0) mList.clear()
            mBinding!!.recyclerView.loadMoreComplete();
        }

        mBinding!!.recyclerView.getAdapter()!!.notifyDataSetChanged()
        if (mBinding!!.recyclerView.getPage() == 0) {
            mBinding!!.recyclerView.scrollToPosition(0)
        }

        // A short page ends paging. For example, with a page size of 10, seven rows turn load-more
        // off. Exactly ten rows leave it on, and the next empty page turns it off.
        if (bean.content == null || bean.content!!.isEmpty() || bean.content!!.size < mBinding!!.recyclerView.getPageSize()) mBinding!!.recyclerView.setLoadMoreEnable(false)
    }
    override fun onPosTotalTotalFinish() {
        mCount--
        if (mCount <= 0) mBinding!!.swipeLayout.finishRefresh(0)
    }

    override fun onPosTotalTotalSucc(bean: PosTotalTotalBean) {
        mViewModel!!.posTotalTotalBean = bean
        mBinding!!.tmAll.setmNumText(bean.totalTerminal)
        mBinding!!.tmPosBig.setmNumText(bean.depositTotal)
        mBinding!!.tmPos.setmNumText(bean.dqDepositTotal)

        mPieEntrys.clear()
        // When all four counts are zero, the chart shows four equal placeholder slices in the
        // usual colours instead of an empty pie.
        if (bean.dqDepositNone.toInt() == 0 && bean.deposit.toInt() == 0 && bean.depositNone.toInt() == 0 && bean.dqDeposit.toInt() == 0) {
            for (i in 0..3) {
                if (i == 0) {
                    mPieEntrys.add(PieEntry(666666f, String.format("", i), resources.getColor(R.color.c_ffa73af)))
                } else if (i == 1) {
                    mPieEntrys.add(PieEntry(666666f, String.format("", i), resources.getColor(R.color.c_fa7268)))
                } else if (i == 2) {
                    mPieEntrys.add(PieEntry(666666f, String.format("", i), resources.getColor(R.color.c_4ad382)))
                } else if (i == 3) {
                    mPieEntrys.add(PieEntry(666666f, String.format("", i), resources.getColor(R.color.c_4880ff)))
                }
            }
        } else {
            // Otherwise the slices are, in order, dqDepositNone, deposit, depositNone and
            // dqDeposit, each with a fixed colour; the loop index only picks the branch.
            for (i in 1..4) {
                if (i == 1) {
                    mPieEntrys.add(PieEntry(bean.dqDepositNone.toFloat(), String.format("", i), resources.getColor(R.color.c_ffa73af)))
                } else if (i == 2) {
                    mPieEntrys.add(PieEntry(bean.deposit.toFloat(), String.format("", i), resources.getColor(R.color.c_fa7268)))
                } else if (i == 3) {
                    mPieEntrys.add(PieEntry(bean.depositNone.toFloat(), String.format("", i), resources.getColor(R.color.c_4ad382)))
                } else if (i == 4) {
                    mPieEntrys.add(PieEntry(bean.dqDeposit.toFloat(), String.format("", i), resources.getColor(R.color.c_4880ff)))
                }
            }
        }
        // mPieEntrys is cleared and refilled on every call, so repeated refreshes redraw the chart
        // rather than adding slices.
        mBinding!!.pieView.setPieEntries(mPieEntrys)
                .setShowLabel(false)
                .setShowAnimation(true)
                .refresh()
        // Each setter is followed by refresh, so the hole radius and offset are applied after the
        // entries are set.
        mBinding!!.pieView.setHoleRadius(0.55f).refresh() //空心
        mBinding!!.pieView.setOffset(0f).refresh()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Sets the toolbar title once the view exists; the title is not taken from the arguments.
        initToolBar("终端统计")
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Makes the status bar transparent for this screen.
     */
    override fun statusBarColor(): Int {
        return R.color.transparent
    }

}
