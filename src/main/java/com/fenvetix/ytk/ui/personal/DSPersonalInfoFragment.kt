/*
 * Shows the user's personal details. After the entry animation it sets up a pull-to-refresh
 * layout, and each refresh asks PersonalInfoPresenter for the DS edit info. The presenter's
 * success callback stores the returned bean in the view model under the binding variable named in
 * getVariableId.
 */
package com.fenvetix.ytk.ui.personal

import android.os.Bundle
import android.view.View
import com.google.gson.JsonObject
import com.fenvetix.ytk.BR
import com.fenvetix.ytk.R
import com.fenvetix.ytk.databinding.FragmentDsPersonalInfoBinding
import com.fenvetix.ytk.presenter.impl.PersonalInfoPresenter
import com.fenvetix.ytk.resp.PersonalDetailBean
import com.fenvetix.ytk.util.SwipeUtil
import com.fenvetix.ytk.viewmodel.PersonalInfoModel
import com.fenvetix.ytk.views.PersonalInfoView
import com.velrorio.base.BaseFragment
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import me.yokeyword.fragmentation.SupportFragment

class DSPersonalInfoFragment : BaseFragment<FragmentDsPersonalInfoBinding, PersonalInfoModel>(),
    PersonalInfoView {
    var mPresenter: PersonalInfoPresenter? = null
    override fun getLayoutId(): Int {
        return R.layout.fragment_ds_personal_info
    }

    override fun getVariableId(): Int {
        return BR.personalInfoModel
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initToolBar("个人信息")
    }

    /**
     * 下拉刷新
     */
    override fun doAfterAnim() {
        val header = mBinding.header
        SwipeUtil.initHeader(header)
        mBinding.swipeLayout.setEnableLoadMore(false)
        mBinding.swipeLayout.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                mPresenter!!.getDSUserEditInfo(mBinding.swipeLayout)
            }
        })
        // The listener above runs only on a refresh, so creating the presenter here is still early
        // enough. It must exist before autoRefresh fires the first onRefresh, which dereferences
        // it with !!.
        mPresenter = PersonalInfoPresenter(this)
        mBinding.swipeLayout.autoRefresh(0)
    }

    /**
     * Both success callbacks write the same field, but this screen only ever requests the DS
     * variant.
     */
    override fun onUserEditInfoSucc(personalDetailBean: PersonalDetailBean) {
        mViewModel!!.personalDetailBean = personalDetailBean
    }

    override fun onDSUserEditInfoSucc(personalDetailBean: PersonalDetailBean) {
        mViewModel!!.personalDetailBean = personalDetailBean
    }

    /**
     * PersonalInfoView requires this callback, and this screen does nothing with remark updates.
     */
    override fun onUpdRemarkSucc(jsonObject: JsonObject) {}
    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * Opened with start rather than startForResult, so this screen returns no result to its
         * opener.
         */
        fun newInstance(fragment: SupportFragment, bundle: Bundle?) {
            val infoFragment = DSPersonalInfoFragment()
            infoFragment.arguments = bundle
            fragment.start(infoFragment)
        }
    }
}
