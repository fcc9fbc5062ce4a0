/*
 * Shows the user's profile details in a pull-to-refresh layout and lets the remark be edited
 * through an input dialog. PersonalInfoPresenter loads the details into the view model bound to
 * the layout and also sends remark updates. A successful update rewrites the cached bean's remark
 * and broadcasts a RemarkEvent with the new text.
 */
package com.fenvetix.ytk.ui.personal

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import app.callback.StringHandler
import app.util.EventBus
import app.util.ToastUtil
import com.google.gson.JsonObject
import com.fenvetix.ytk.BR
import com.fenvetix.ytk.R
import com.fenvetix.ytk.databinding.FragmentPersonalInfoBinding
import com.fenvetix.ytk.dialog.InputConfirmDialog
import com.fenvetix.ytk.event.RemarkEvent
import com.fenvetix.ytk.presenter.impl.PersonalInfoPresenter
import com.fenvetix.ytk.resp.PersonalDetailBean
import com.fenvetix.ytk.util.SwipeUtil
import com.fenvetix.ytk.viewmodel.PersonalInfoModel
import com.fenvetix.ytk.views.PersonalInfoView
import com.velrorio.base.BaseFragment
import java.util.TreeMap
import me.yokeyword.fragmentation.SupportFragment

class PersonalInfoFragment : BaseFragment<FragmentPersonalInfoBinding, PersonalInfoModel>(),
    PersonalInfoView {

    companion object {

        fun newInstance(fragment: SupportFragment, bundle: Bundle?) {
            val personalInfoFragment = PersonalInfoFragment()
            personalInfoFragment.arguments = bundle
            fragment.start(personalInfoFragment)
        }
    }

    var mPresenter: PersonalInfoPresenter? = null

    /**
     * The refresh listener is registered before mPresenter exists, but it only fires once
     * autoRefresh runs, and the presenter is created before that call.
     */
    override fun doAfterAnim() {
        SwipeUtil.initHeader(mBinding.header)
        mBinding.swipeLayout.setEnableLoadMore(false)
        mBinding.swipeLayout.setOnRefreshListener {
            mPresenter!!.getUserEditInfo(mBinding.swipeLayout)
        }
        mPresenter = PersonalInfoPresenter(this)

        // Starts a refresh with no delay, so the details load as soon as the screen is ready.
        mBinding.swipeLayout.autoRefresh(0)

        mBinding.tvModifyRemark.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                InputConfirmDialog()
                    .setCallBack(object : StringHandler {
                        // Empty input, or input longer than 20 characters, shows a toast and
                        // returns without calling the presenter; a 21-character remark, for
                        // example, is rejected.
                        override fun onHandle(s: String) {
                            when {
                                TextUtils.isEmpty(s) -> {
                                    ToastUtil.show("请输入备注")
                                    return
                                }
                                s.length > 20 -> {
                                    ToastUtil.show("最多可输入20个中文字")
                                    return
                                }
                                else -> {
                                    val map = TreeMap<String, String>()
                                    map["remark"] = s
                                    mPresenter?.updRemark(map)
                                }
                            }
                        }

                    }).withTitle("备注")
                    .withHint("最多可输入20个中文字").withContent(mBinding.tvRemark.text.toString())
                    .show(requireFragmentManager(), "inputConfirmDialog")
            }
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initToolBar("个人信息")

    }

    override fun getLayoutId() = R.layout.fragment_personal_info

    override fun getVariableId() = BR.personalInfoModel

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onUpdRemarkSucc(jsonObject: JsonObject) {
        // The new remark is taken from the response rather than from the typed text; if no bean
        // has loaded yet, nothing is stored and the label is set to null.
        mViewModel!!.personalDetailBean?.let { it.remark = jsonObject.get("remark").asString }
        mBinding.tvRemark.text = mViewModel!!.personalDetailBean?.remark
        // Subscribers to RemarkEvent receive the label's current text.
        EventBus.getInstance().post(RemarkEvent(mBinding.tvRemark.text.toString()))
    }

    override fun onDSUserEditInfoSucc(personalDetailBean: PersonalDetailBean) {

    }

    override fun onUserEditInfoSucc(personalDetailBean: PersonalDetailBean) {
        // Replaces the bean on the view model that getVariableId binds to the layout.
        mViewModel!!.personalDetailBean = personalDetailBean
    }
}
