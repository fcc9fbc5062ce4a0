/*
 * Shows a two-column key/value detail list for the POS serial passed in the fragment arguments.
 * doAfterAnim creates the presenter, wires the pull-to-refresh listener and the adapter, then
 * triggers the first refresh. Each refresh sends the serial to the presenter, which reports back
 * through onPosInfoDetailSucc; that callback refills mList in place and redraws the list.
 * Load-more is disabled, so the list is only ever reloaded whole.
 */
package com.fenvetix.ytk.ui.home.terminal

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import app.callback.ViewBinder
import app.util.DisplayUtil
import com.fenvetix.ytk.BR
import com.fenvetix.ytk.R
import com.fenvetix.ytk.adapter.QueryCSAdapter
import com.fenvetix.ytk.databinding.FragmentTerminalDetailBinding
import com.fenvetix.ytk.presenter.impl.TerminalDetailPresenter
import com.fenvetix.ytk.resp.CSBean
import com.fenvetix.ytk.util.RecyclerViewCornerRadius
import com.fenvetix.ytk.util.SwipeUtil
import com.fenvetix.ytk.viewmodel.CommonModel
import com.fenvetix.ytk.views.TerminalDetailView
import com.velrorio.base.BaseFragment
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import me.yokeyword.fragmentation.SupportFragment
import java.util.TreeMap

class TerminalDetailFragment: BaseFragment<FragmentTerminalDetailBinding, CommonModel>(),
    TerminalDetailView {

    var mPresenter: TerminalDetailPresenter? = null
    /**
     * The adapter's backing list; it is only changed in place, never reassigned.
     */
    var mList: ArrayList<CSBean> = ArrayList()

    companion object {
        fun newInstance(fragment: SupportFragment, bundle: Bundle?){
            var instance = TerminalDetailFragment()
            instance.arguments = bundle
            fragment.start(instance)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_terminal_detail
    }

    override fun getVariableId(): Int {
        return BR.commonModel
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initToolBar("详情")

    }

    override fun doAfterAnim() {
        // The presenter is created here, so the refresh listener below, which uses it, must not
        // fire before this point.
        mPresenter = TerminalDetailPresenter(this)
        SwipeUtil.initHeader(mBinding.header)
        mBinding.swipeLayout.setEnableLoadMore(false)
        mBinding.swipeLayout.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(it: RefreshLayout) {
                // Arguments must be non-null here; if the key "posSn" is missing the serial sent
                // is an empty string, and the TreeMap keeps parameter keys sorted.
                var params: MutableMap<String, String> = TreeMap<String, String>()
                var posSn = arguments!!.getString("posSn", "")
                params["posSn"] = posSn
                // Passes the refresh layout along with the parameters to the presenter.
                mPresenter!!.getPosInfoDetail(params, mBinding.swipeLayout)
            }

        })
        mBinding.recyclerView.layoutManager = LinearLayoutManager(context)

        var cornerRadius = RecyclerViewCornerRadius(mBinding.recyclerView)
        // Rounds only the top corners by 8 dp (converted to pixels); the bottom radii are 0.
        cornerRadius.setCornerRadius(DisplayUtil.dpToPx(8).toInt(),
            DisplayUtil.dpToPx(8).toInt(), 0, 0)

        mBinding.recyclerView.addItemDecoration(cornerRadius)

        mBinding.recyclerView.adapter = QueryCSAdapter(mList, R.layout.item_terminal_detail, object: ViewBinder<CSBean>{
            override fun onBindView(bean: CSBean, view: View, position: Int) {
                var tvTitle = view.findViewById<TextView>(R.id.tv_title)
                var tvValue = view.findViewById<TextView>(R.id.tv_value)
                // Each row shows a bean's key as the title and its value alongside.
                tvTitle.text = bean.key
                tvValue.text = bean.value
            }

        })

        // Starts a refresh with no delay, which fires the listener above for the first load; it
        // comes last so that the presenter, listener and adapter already exist.
        mBinding.swipeLayout.autoRefresh(0)

    }

    override fun onPosInfoDetailSucc(list: List<CSBean>) {
        // Clears and refills rather than appending, so an empty result leaves an empty list.
        mList.clear()
        mList.addAll(list)

        mBinding.recyclerView.adapter!!.notifyDataSetChanged()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
