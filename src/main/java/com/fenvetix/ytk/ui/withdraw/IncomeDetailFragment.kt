/*
 * Shows the fields of one income or withdrawal record as title/value rows. doAfterAnim creates the
 * presenter and sets up a recycler view backed by mList with rounded top corners. It then calls
 * autoRefresh, so the refresh listener requests the record named by the "detailId" argument. The
 * presenter replies through onIncomeDetailSucc, which replaces mList and notifies the adapter, or
 * through onIncomeDetailFailed, which switches the list to its error state. newInstance starts the
 * screen from a given SupportFragment, passing the bundle as its arguments.
 */
package com.fenvetix.ytk.ui.withdraw

import android.os.Bundle
import android.view.View
import android.widget.TextView
import app.callback.ViewBinder
import app.util.DisplayUtil
import com.fenvetix.ytk.BR
import com.fenvetix.ytk.R
import com.fenvetix.ytk.adapter.QueryKVAdapter
import com.fenvetix.ytk.databinding.FragmentIncomeDetailBinding
import com.fenvetix.ytk.presenter.impl.IIncomeDetailPresenter
import com.fenvetix.ytk.resp.KVBean
import com.fenvetix.ytk.util.RecyclerViewCornerRadius
import com.fenvetix.ytk.util.SwipeUtil
import com.fenvetix.ytk.viewmodel.CommonModel
import com.fenvetix.ytk.views.IncomeDetailView
import com.velrorio.base.BaseFragment
import com.velrorio.base.customview.loadmorerecyclerview.manager.AnimRFLinearLayoutManager
import me.yokeyword.fragmentation.SupportFragment
import java.util.TreeMap

/*
 * 提现详情
 */
class IncomeDetailFragment : BaseFragment<FragmentIncomeDetailBinding, CommonModel>() ,IncomeDetailView{
   /**
    * This is created in doAfterAnim and stays null before then.
    */
   var mPresenter:IIncomeDetailPresenter? = null
    override fun doAfterAnim() {
        mPresenter = IIncomeDetailPresenter(this)
        SwipeUtil.initHeader(mBinding.header)
        mBinding.swipeLayout.setEnableLoadMore(false)
        mBinding.swipeLayout.setOnRefreshListener {
            val map = TreeMap<String,String>()
            // A bundle without "detailId" sends an empty string, and a null bundle makes
            // arguments!! throw.
            map.put("detailId",arguments!!.getString("detailId",""))
            mPresenter!!.getIncomeDetail(map,mBinding.swipeLayout)
        }
        mBinding.recyclerView.layoutManager =
                AnimRFLinearLayoutManager(context)
        val cornerRadius = RecyclerViewCornerRadius(mBinding.recyclerView)//注意：放在addItemDecoration()之前
        // The first two corners get 8 dp converted to pixels, and the last two get 0.
        cornerRadius.setCornerRadius(DisplayUtil.dpToPx(8).toInt(), DisplayUtil.dpToPx(8).toInt(), 0, 0)
        mBinding.recyclerView.addItemDecoration(cornerRadius)
        // The adapter keeps this same mList instance, so in-place changes show up after
        // notifyDataSetChanged.
        mBinding.recyclerView.adapter = QueryKVAdapter(mList,R.layout.item_terminal_detail,object :
                ViewBinder<KVBean> {
            override fun onBindView(bean: KVBean, view: View, dataType: Int) {
                val tvTitle = view.findViewById<TextView>(R.id.tv_title)
                val tvValue = view.findViewById<TextView>(R.id.tv_value)
                tvTitle.text = bean.key
                tvValue.text = bean.value

            }
        })
        // Loading comes only from the swipe layout, so the recycler's own refresh and load-more
        // are turned off.
        mBinding.recyclerView.setLoadMoreEnable(false)
        mBinding.recyclerView.setRefreshEnable(false)
        mBinding.swipeLayout.autoRefresh(0)
    }
    /**
     * This instance must never be reassigned, or the adapter would keep showing the old list.
     */
    var mList = arrayListOf<KVBean>()
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initToolBar("详情")
    }

    override fun onIncomeDetailFailed(msg:String) {
        // The previous rows are left in mList when the request fails.
        mBinding.recyclerView.setError(true)
    }

    override fun onIncomeDetailSucc(list: List<KVBean>) {
        mBinding.recyclerView.setError(false)
        // Clearing before addAll replaces the rows instead of appending them, and an empty result
        // shows no rows.
        mList.clear()
        mList.addAll(list)
        mBinding.recyclerView.adapter!!.notifyDataSetChanged()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_income_detail
    }

    override fun getVariableId(): Int {
        return BR.commonModel
    }
    companion object {
        fun newInstance(fragment: SupportFragment, bundle: Bundle?) {
            val trandsFragment = IncomeDetailFragment()
            // The bundle may be null, which the refresh listener does not tolerate.
            trandsFragment.arguments = bundle
            fragment.start(trandsFragment)
        }

    }

}
