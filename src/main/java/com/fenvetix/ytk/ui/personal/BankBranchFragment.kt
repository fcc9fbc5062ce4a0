/*
 * Lets the user pick a bank branch within the area code given in the arguments, optionally
 * filtered by a typed bank name. A refresh of the swipe layout builds query parameters and asks
 * BankBranchPresenter for branches. The results come back through onBankBranchSucc, which refills
 * mList, the list the adapter shows. A tapped row returns its branch number and name to the
 * starting fragment and closes this screen. All list setup runs in doAfterAnim, while
 * onViewCreated only sets the toolbar and the scrolling tip.
 */
package com.fenvetix.ytk.ui.personal

import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import app.callback.ViewBinder
import com.fenvetix.ytk.BR
import com.fenvetix.ytk.R
import com.fenvetix.ytk.adapter.BankBranchAdapter
import com.fenvetix.ytk.databinding.FragmentBankBranchBinding
import com.fenvetix.ytk.presenter.impl.BankBranchPresenter
import com.fenvetix.ytk.resp.BankBranchInfoBean
import com.fenvetix.ytk.util.SwipeUtil
import com.fenvetix.ytk.viewmodel.CommonModel
import com.fenvetix.ytk.views.BankBranchView
import com.velrorio.base.BaseFragment
import com.velrorio.base.customview.loadmorerecyclerview.manager.AnimRFLinearLayoutManager
import me.yokeyword.fragmentation.SupportFragment
import java.util.TreeMap

class BankBranchFragment :BaseFragment<FragmentBankBranchBinding,CommonModel>(),BankBranchView{
    override fun getVariableId(): Int {
        return BR.commonModel
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_bank_branch
    }

    companion object{
        fun newInstance(fragment: SupportFragment, bundle: Bundle?) {
            val f = BankBranchFragment()
            f.arguments = bundle
            // Started for a result with request code 10, so the caller receives the chosen branch
            // in its fragment-result callback.
            fragment.startForResult(f,10)
        }
    }
    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun doAfterAnim() {
        SwipeUtil.initHeader(mBinding.header)
        mBinding.swipeLayout.setEnableLoadMore(false)
        // The presenter must exist before the refresh listener first fires, which autoRefresh
        // below triggers.
        mPresenter = BankBranchPresenter(this)
        mBinding.swipeLayout.setOnRefreshListener {
            val params = TreeMap<String, String>()
            // areaCode is always sent, as an empty string when the argument is missing.
            val areaCode = getArguments()!!.getString("areaCode","")
            params.put("areaCode",areaCode)
            // bankName is added only when the query is non-empty, so an empty search lists every
            // branch of the area.
            if (!TextUtils.isEmpty(mBinding.etQuery.text)) {
                params.put("bankName",mBinding.etQuery.text.toString())
            }
            mPresenter!!.getBranchBank(params,mBinding.swipeLayout,mBinding.recyclerView)
        }
        mBinding.recyclerView.layoutManager = AnimRFLinearLayoutManager(context)
        // The adapter keeps the same mList object, which is why onBankBranchSucc mutates it in
        // place instead of reassigning it.
        mBinding.recyclerView.adapter = BankBranchAdapter(mList,R.layout.item_layout_status, object :ViewBinder<BankBranchInfoBean>{
            override fun onBindView(model: BankBranchInfoBean, view: View, position: Int) {
                val tvFilter = view.findViewById<TextView>(R.id.tv_title)
                val status = view.findViewById<View>(R.id.iv_selected)
                // The shared row layout has a selection mark that this picker never shows.
                status.visibility = View.GONE

                tvFilter.text = model.branchBankName

                view.setOnClickListener(object :View.OnClickListener{
                    override fun onClick(v: View?) {
                        val bundle = Bundle()
                        bundle.putString("branchBankNo",model.branchBankNo)
                        bundle.putString("branchBankName",model.branchBankName)
                        // -1 is the value of RESULT_OK; pop then returns to the caller with the
                        // bundle.
                        setFragmentResult(-1,bundle)
                        pop()
                    }
                })
            }
        })
        // Loads the list straight away without waiting for a pull gesture.
        mBinding.swipeLayout.autoRefresh(0)
        // The RecyclerView's own refresh and load-more are off, and only swipeLayout drives
        // loading.
        mBinding.recyclerView.setRefreshEnable(false)
        mBinding.recyclerView.setLoadMoreEnable(false)
        // Either the search action or Enter reruns the query, and returning false leaves the
        // default editor handling in place.
        mBinding.etQuery.setOnEditorActionListener(TextView.OnEditorActionListener { textView, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                hideKeyboard()
                mBinding.swipeLayout.autoRefresh(0)
            }
            return@OnEditorActionListener false
        })
    }
    var mPresenter: BankBranchPresenter ?= null
    var mList = ArrayList<BankBranchInfoBean>()
    override fun onBankBranchSucc(list: List<BankBranchInfoBean>) {
        // Clearing before adding makes each result replace the old list instead of appending to
        // it.
        mList.clear()
        mList.addAll(list)
        mBinding.recyclerView.adapter!!.notifyDataSetChanged()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initToolBar("支行选择")
        mBinding.tvTip.addOnLayoutChangeListener(object:View.OnLayoutChangeListener{
            override fun onLayoutChange(
                v: View?,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int
            ) {
                // Removed first so the padding runs once, since changing the text below would
                // trigger another layout pass.
                mBinding.tvTip.removeOnLayoutChangeListener(this)
                val textView = mBinding.tvTip
                // text需滚动显示的内容
                val text: String = textView.getText().toString()
                val buff = StringBuilder(text)
                // Pads with spaces until the text is wider than the view, so the marquee has
                // overflow to scroll. For example, 200px of text in a 300px view keeps growing
                // until it measures over 300px.
                while (textView.getPaint().measureText(buff.toString()) <= textView.getWidth()) {
                    //加多文字直到超出TextView宽度
                    buff.append("    ")
                }
                textView.text = buff
                // Selection and focus are what let a marquee TextView start scrolling.
                textView.isSelected = true
                textView.requestFocus()
            }
        })
    }
}
