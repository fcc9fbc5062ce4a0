/*
 * Collects feedback text and a contact phone number, validates both, and submits them through
 * FeedbackPresenter, which reports back through onSendFeedbackSucc. onViewCreated prefills the
 * phone field with the user's masked number. On submit, that exact masked string is replaced by
 * the stored real number, and any other entry is sent as typed. The presenter and the confirm
 * listener are set up only in doAfterAnim, so the button does nothing until the enter animation
 * has finished.
 */
package com.fenvetix.ytk.ui.personal

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.afollestad.materialdialogs.MaterialDialog
import app.util.DialogUtils
import app.util.DisplayUtil
import app.util.MaskUtils
import app.util.SpanUtil
import app.util.ToastUtil
import app.util.UserSession
import com.google.gson.JsonObject
import com.fenvetix.ytk.BR
import com.fenvetix.ytk.R
import com.fenvetix.ytk.databinding.FragmentFeedbackBinding
import com.fenvetix.ytk.presenter.impl.FeedbackPresenter
import com.fenvetix.ytk.viewmodel.CommonModel
import com.fenvetix.ytk.views.FeedbackView
import com.velrorio.base.BaseFragment
import java.util.TreeMap
import me.yokeyword.fragmentation.SupportFragment

class FeedbackFragment : BaseFragment<FragmentFeedbackBinding, CommonModel>(),
    FeedbackView {

    companion object {

        /**
         * Creates the fragment with the given arguments and pushes it onto the caller's fragment
         * stack.
         */
        fun newInstance(fragment: SupportFragment, bundle: Bundle?) {
            val feedbackFragment = FeedbackFragment()
            feedbackFragment.arguments = bundle
            fragment.start(feedbackFragment)
        }
    }

    var mPresenter: FeedbackPresenter? = null

    override fun doAfterAnim() {
        mPresenter = FeedbackPresenter(this)
        mBinding.btnConfirm.setOnClickListener(this)
    }

    override fun getLayoutId() = R.layout.fragment_feedback

    override fun getVariableId() = BR.commonModel

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v!!.id) {
            R.id.btn_confirm -> {
                hideKeyboard()

                if (TextUtils.isEmpty(mBinding.etFeedback.text.toString())) {
                    ToastUtil.show("反馈内容不能为空")
                    return
                }
                // Length counts the characters of the raw, untrimmed text, so 9 characters are
                // rejected and both 10 and 500 are accepted.
                if (mBinding.etFeedback.text.length < 10 || mBinding.etFeedback.text.length > 500) {
                    ToastUtil.show("意见填写范围10-500中文字")
                    return
                }

                if (TextUtils.isEmpty(mBinding.etPhone.text.toString())) {
                    ToastUtil.show("联系电话,便于我们核实相关问题")
                    return
                }
                // Only the length is checked here, so any 11-character string passes on to the
                // next test, including a masked one.
                if (mBinding.etPhone.text.toString().length != 11) {
                    ToastUtil.show("请输入正确的手机号")
                    return
                }

                // A masked number is only accepted when it is the user's own masked number
                if (mBinding.etPhone.text.toString().contains("*")) {
                    if (MaskUtils.maskPhone(UserSession.getUserInfo().telePhone) !=
                        mBinding.etPhone.text.toString()
                    ) {
                        ToastUtil.show("请输入正确的手机号")
                        return
                    }

                }

                // Parameters are passed to the presenter as a map with sorted keys, and the
                // content is sent untrimmed.
                val map = TreeMap<String, String>()
                map["content"] = mBinding.etFeedback.text.toString()
                // When the field still holds the prefilled mask, the stored number is sent, so a
                // masked value is never submitted from this path.
                if (MaskUtils.maskPhone(UserSession.getUserInfo().telePhone) == mBinding.etPhone.text.toString()) {
                    map["phoneNo"] = UserSession.getUserInfo().telePhone
                } else {
                    map["phoneNo"] = mBinding.etPhone.text.toString()
                }
                // A loading dialog is created here and handed to the presenter together with the
                // parameters.
                mPresenter!!.sendFeedback(
                    map,
                    DialogUtils.showLoadingDialog(fragmentManager)
                )
            }
        }
    }

    override fun onSendFeedbackSucc(jsonObject: JsonObject) {
        // The dialog shows the response's message field and cannot be cancelled, so confirming is
        // the only way out, and confirming pops this fragment off the stack.
        MaterialDialog(context!!).title(text = "提示")
            .message(text = jsonObject.get("message").asString)
            .positiveButton(text = SpanUtil.colorText("确认", context!!.resources.getColor(R.color.blue_3A75F3))) {
                pop()
            }
            .cornerRadius(DisplayUtil.dp2px(2), null)
            .cancelable(false)
            .show()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initToolBar("意见反馈")

        // The field is prefilled only when the session has a number; otherwise the user must type
        // all 11 characters.
        if (!TextUtils.isEmpty(UserSession.getUserInfo().telePhone)) {
            mBinding.etPhone.setText(MaskUtils.maskPhone(UserSession.getUserInfo().telePhone))
        }
    }
}
