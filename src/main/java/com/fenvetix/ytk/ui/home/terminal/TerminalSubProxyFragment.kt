/*
 * Shows one agent's terminal totals plus a paged, month-by-month list of those totals. The agent
 * number comes from the fragment arguments. Each pull-to-refresh (one fires at once on start)
 * sends two presenter requests: the summary totals and page 0 of the monthly list. The presenter
 * answers through the TerminalSubProxyView callbacks: the summary fills the header counters, and
 * each monthly page is merged into mList, which the adapter renders. The shared counter mCount
 * lets the refresh spinner close only after both requests report finished, and later pages load
 * when the list scrolls to its end.
 */
package com.fenvetix.ytk.ui.home.terminal

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.fenvetix.ytk.BR
import com.fenvetix.ytk.R
import com.fenvetix.ytk.adapter.TerminalSubProxyAdapter
import com.fenvetix.ytk.databinding.FragmentTerminalSubProxyBinding
import com.fenvetix.ytk.presenter.impl.TerminalSubProxyPresenter
import com.fenvetix.ytk.resp.PosTotalSubTotalMonthBean
import com.fenvetix.ytk.resp.PosTotalTotalBean
import com.fenvetix.ytk.util.SwipeUtil
import com.fenvetix.ytk.viewmodel.TerminalSubProxyModel
import com.fenvetix.ytk.views.TerminalSubProxyView
import com.velrorio.base.BaseFragment
import com.velrorio.base.customview.loadmorerecyclerview.LoadMoreRecyclerView
import com.velrorio.base.customview.loadmorerecyclerview.manager.AnimRFLinearLayoutManager
import me.yokeyword.fragmentation.SupportFragment
import java.util.TreeMap

//合作方
class TerminalSubProxyFragment : BaseFragment<FragmentTerminalSubProxyBinding, TerminalSubProxyModel>(), TerminalSubProxyView {
    var mAgentNo = ""
    var mPresenter: TerminalSubProxyPresenter? = null
    var mList: ArrayList<PosTotalSubTotalMonthBean.ContentBean> = ArrayList()
    /**
     * Number of refresh requests still pending; each refresh sets it to 2 and each Finish callback
     * lowers it by one.
     */
    var mCount = 0

    override fun doAfterAnim() {
        // The "" default only covers a missing key; a null arguments bundle throws here, so
        // newInstance must be given a non-null bundle.
        mAgentNo = arguments!!.getString("agentNo", "")
        mPresenter = TerminalSubProxyPresenter(this)
        SwipeUtil.initHeader(mBinding.header)

        mBinding.swipeLayout.apply {
            setEnableLoadMore(false)
            setOnRefreshListener {
                // Two requests follow, so the spinner waits for two Finish callbacks before it
                // closes.
                mCount = 2
                // Page 0 tells onPosTotalSubTotalMonthSucc to replace the list rather than append
                // to it.
                mBinding.recyclerView.page = 0
                var requestMap = TreeMap<String, Any>()
                requestMap["agentNo"] = mAgentNo
                mPresenter!!.getPosTotalSubTotal(requestMap, mBinding.swipeLayout)

                // The monthly request gets its own map carrying the paging keys as well as
                // agentNo.
                requestMap = TreeMap()
                requestMap["page"] = mBinding.recyclerView.page
                requestMap["size"] = mBinding.recyclerView.pageSize
                requestMap["agentNo"] = mAgentNo
                mPresenter!!.getPosTotalSubTotalMonth(requestMap, mBinding.swipeLayout, mBinding.recyclerView)
            }
        }

        mBinding.recyclerView.apply {
            setRefreshEnable(false)
            setLoadDataListener(object : LoadMoreRecyclerView.LoadDataListener {
                override fun onRefresh() {
                }

                override fun onLoadMore() {
                    mBinding.recyclerView.apply {
                        // The page is advanced before the request, so after page 0 the first
                        // scroll to the end asks for page 1.
                        page++
                    }
                    val requestMap = TreeMap<String, Any>()
                    requestMap["page"] = mBinding.recyclerView.page
                    requestMap["size"] = mBinding.recyclerView.pageSize
                    requestMap["agentNo"] = mAgentNo
                    mPresenter!!.getPosTotalSubTotalMonth(requestMap, mBinding.swipeLayout, mBinding.recyclerView)
                }
            })
        }

        // This runs the refresh listener above, so the first load takes the same two-request path
        // as a manual pull.
        mBinding.swipeLayout.autoRefresh(0)

        mBinding.recyclerView.apply {
            layoutManager = AnimRFLinearLayoutManager(this@TerminalSubProxyFragment.context)
            setRefreshEnable(false)
            // For each bean the binder hides the arrow and writes countMonth, total, depositTotal
            // and dqDepositTotal as text.
            adapter = TerminalSubProxyAdapter(mList, R.layout.item_terminal_sub_proxy) { bean, item, position ->
                val tvMonth = item.findViewById<TextView>(R.id.tv_month)
                val tvTerminal = item.findViewById<TextView>(R.id.tv_terminal)
                val tvPosDeposit = item.findViewById<TextView>(R.id.tv_pos_deposit)
                val tvPosNone = item.findViewById<TextView>(R.id.tv_pos_none)
                val ivArrow = item.findViewById<ImageView>(R.id.iv_arrow)
                ivArrow.visibility = View.GONE
                tvMonth.text = "${bean.countMonth}"
                tvTerminal.text = "${bean.total}"
                tvPosDeposit.text = "${bean.depositTotal}"
                tvPosNone.text = "${bean.dqDepositTotal}"
            }
        }
    }

    override fun onPosTotalSubTotalSucc(posTotalTotalBean: PosTotalTotalBean) {
        mBinding.tvAgentName.text = posTotalTotalBean.agentName
        mBinding.tvAgentNo.text = posTotalTotalBean.agentNo
        mBinding.tmPos.setmNumText(posTotalTotalBean.depositTotal)
        mBinding.tmPosDq.setmNumText(posTotalTotalBean.dqDepositTotal)
        mBinding.tmAll.setmNumText(posTotalTotalBean.totalTerminal)

        mBinding.tmPosTradDeposit.setmNumText(posTotalTotalBean.deposit)
        mBinding.tmPosDqDeposit.setmNumText(posTotalTotalBean.dqDeposit)
        mBinding.tmPosDqNone.setmNumText(posTotalTotalBean.dqDepositNone)
        mBinding.tmPosTradNone.setmNumText(posTotalTotalBean.depositNone)
    }

    override fun onPosTotalSubTotalFinish() {
        // Either Finish may arrive first: 2 to 1 keeps the spinner, 1 to 0 closes it; the <= test
        // also closes it for load-more finishes, which arrive with no refresh pending.
        mCount--
        if(mCount <= 0){
            mBinding.swipeLayout.finishRefresh(0)
        }
    }

    override fun onPosTotalSubTotalMonthSucc(posTotalSubTotalMonthBean: PosTotalSubTotalMonthBean) {
        mBinding.recyclerView.setError(false)
        posTotalSubTotalMonthBean.content?.apply {
            // On page 0 the old rows are dropped and load-more is re-enabled; later pages only end
            // the pending load-more before appending.
            if (mBinding.recyclerView.page == 0) {
                mList.clear()
                mBinding.recyclerView.setLoadMoreEnable(true)
            } else {
                mBinding.recyclerView.loadMoreComplete()
            }
            mList.addAll(this)
        } ?: run {
            // A null content on page 0 still empties the list, so stale rows from an earlier
            // refresh disappear.
            if (mBinding.recyclerView.page == 0) {
                mList.clear()
            }
            mBinding.recyclerView.loadMoreComplete()
        }

        mBinding.recyclerView.adapter!!.notifyDataSetChanged()

        if (mBinding.recyclerView.page == 0) {
            mBinding.recyclerView.scrollToPosition(0)
        }

        //==空 || count < size 代表没有更多数据了
        if (posTotalSubTotalMonthBean.content.isNullOrEmpty() || posTotalSubTotalMonthBean.content.size < mBinding.recyclerView.pageSize) {
            mBinding.recyclerView.setLoadMoreEnable(false)
            return
        }
    }

    override fun onPosTotalSubTotalMonthFinish() {
        // Shares the countdown with onPosTotalSubTotalFinish, so whichever request ends last
        // closes the spinner.
        mCount--
        if(mCount <= 0){
            mBinding.swipeLayout.finishRefresh(0)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_terminal_sub_proxy
    }

    override fun getVariableId(): Int {
        return BR.terminalSubProxyModel
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initToolBar("合作方")
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun statusBarColor(): Int {
        return R.color.transparent
    }

    companion object{
        /**
         * Builds the fragment with the given bundle, which is expected to carry "agentNo", and
         * starts it on top of the calling fragment.
         */
        fun newInstance(fragment: SupportFragment, bundle: Bundle?){
            val subProxyFragment = TerminalSubProxyFragment()
            subProxyFragment.arguments = bundle
            fragment.start(subProxyFragment)
        }
    }
}
