/*
 * Shows the user's bank card. After the entry animation it sets up a pull-to-refresh layout, and
 * each refresh asks BankPresenter for the card. The presenter hands the result back through
 * onBankCardInfoSucc into the view model. The modify button opens BankModifyFragment for a result,
 * passing the loaded card, and an OK result from that screen triggers a fresh load.
 */
package com.fenvetix.ytk.ui.personal

import android.app.Activity.RESULT_OK
import android.os.Bundle
import android.view.View
import com.fenvetix.ytk.BR
import com.fenvetix.ytk.R
import com.fenvetix.ytk.databinding.FragmentBankBinding
import com.fenvetix.ytk.presenter.impl.BankPresenter
import com.fenvetix.ytk.resp.BankCardInfoBean
import com.fenvetix.ytk.util.SwipeUtil
import com.fenvetix.ytk.viewmodel.BankModel
import com.fenvetix.ytk.views.BankView
import com.velrorio.base.BaseFragment
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import me.yokeyword.fragmentation.SupportFragment

/**
 * 我的银行卡界面
 */
class BankFragment : BaseFragment<FragmentBankBinding, BankModel>(), BankView {
    var mPresenter: BankPresenter? = null
    override fun getLayoutId(): Int {
        return R.layout.fragment_bank
    }

    override fun getVariableId(): Int {
        return BR.bankModel
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initToolBar("我的银行卡")
    }

    override fun doAfterAnim() {
        val header = mBinding.header
        SwipeUtil.initHeader(header)
        mBinding.swipeLayout.setEnableLoadMore(false)
        // Created before autoRefresh below, because the refresh listener dereferences it with !!
        // on its first call.
        mPresenter = BankPresenter(this)
        mBinding.swipeLayout.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                mPresenter!!.getBankCardInfo(mBinding.swipeLayout)
            }
        })
        // Starts the first load with zero delay, running onRefresh just as a user pull would.
        mBinding.swipeLayout.autoRefresh(0)
        mBinding.tvModify.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Until a card has loaded the button does nothing, so the edit screen always
                // receives a non-null "model" argument.
                if (mViewModel!!.bankCardInfoBean == null) return
                val bundle = Bundle()
                bundle.putParcelable("model", mViewModel!!.bankCardInfoBean)
                BankModifyFragment.newInstance(this@BankFragment, bundle)
            }
        })
    }

    override fun onBankCardInfoSucc(bankCardInfoBean: BankCardInfoBean) {
        mViewModel!!.bankCardInfoBean = bankCardInfoBean
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onFragmentResult(requestCode: Int, resultCode: Int, data: Bundle?) {
        super.onFragmentResult(requestCode, resultCode, data)
        // BankModifyFragment sets RESULT_OK only after a successful save, so the card is reloaded
        // only then.
        if (resultCode == RESULT_OK) {
            mBinding.swipeLayout.autoRefresh(0)
        }
    }

    companion object {
        fun newInstance(fragment: SupportFragment, bundle: Bundle?) {
            val bankFragment = BankFragment()
            bankFragment.arguments = bundle
            fragment.start(bankFragment)
        }
    }
}
