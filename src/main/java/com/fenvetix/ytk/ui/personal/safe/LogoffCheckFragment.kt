/*
 * Checks the user's password before the account is deleted. The phone field is filled from
 * UserSession and locked, so the user only types the password. Tapping next validates both fields
 * and asks for confirmation in a dialog, and only confirming calls logoff. logoff sends the
 * password through TokenManager while a loading dialog is showing. On success it clears the cached
 * data and the session user, then opens LogoffSuccessFragment; on failure it shows an error
 * dialog.
 */
package com.fenvetix.ytk.ui.personal.safe

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.afollestad.materialdialogs.MaterialDialog
import com.google.gson.JsonObject
import com.fenvetix.lib.util.RuleUtil
import com.fenvetix.ytk.BR
import com.fenvetix.ytk.R
import com.fenvetix.ytk.api.ApiClient
import com.fenvetix.ytk.databinding.FragmentLogoffSafeCheckBinding
import com.fenvetix.ytk.viewmodel.CommonModel
import com.velrorio.base.BaseFragment
import app.callback.RefreshListener
import api.converter.ApiCallback
import api.converter.TokenManager
import app.util.AppContext
import app.util.DialogUtils
import app.util.DisplayUtil
import app.util.SpanUtil
import app.util.ToastUtil
import app.util.UserSession
import me.yokeyword.fragmentation.SupportFragment
import retrofit2.Response
import java.util.TreeMap

/**
 * Description: 账户注销
 */
class LogoffCheckFragment : BaseFragment<FragmentLogoffSafeCheckBinding, CommonModel>(){
    /**
     * Left empty; all setup happens in onViewCreated.
     */
    override fun doAfterAnim() {

    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_logoff_safe_check
    }

    override fun getVariableId(): Int {
        return BR.commonModel
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initToolBar("安全验证")
        mBinding.etPhone.setText(UserSession.getUserInfo().telePhone)
        // Because the field is locked, the phone check below can only fail when the stored session
        // number does not pass RuleUtil.isPhone.
        mBinding.etPhone.isEnabled = false
        mBinding.tvNext.setOnClickListener {
            if (!RuleUtil.isPhone(mBinding.etPhone.text.toString())) {
                ToastUtil.showMessage("请输入正确的手机号")
            } else if (TextUtils.isEmpty(mBinding.etPwd.text.toString())) {
                ToastUtil.showMessage("请输入密码")
            } else {
                // The dialog cannot be cancelled; the negative button only closes it, and only the
                // positive button starts the request.
                MaterialDialog(context!!).title(
                    null,
                    "申请注销"
                )
                    .message(
                        null,
                        SpanUtil.colorTextRange(
                            "账户注销后，您将无法登陆逸拓客！",
                            context!!.resources.getColor(R.color.gray_6), 0, 16
                        )
                    )
                    .negativeButton(
                        null,
                        SpanUtil.colorText(
                            "取消",
                            context!!.resources.getColor(R.color.gray_9)
                        )
                    )
                    .positiveButton(
                        null,
                        SpanUtil.colorText(
                            "确定",
                            context!!.resources.getColor(R.color.blue_3a75f3)
                        )
                    ) { _ ->
                        logoff()
                    }
                    .cornerRadius(DisplayUtil.dp2px(2), null)
                    .cancelable(false)
                    .show()
            }
        }
    }

    /**
     * Reached only from the positive button of the confirmation dialog.
     */
    fun logoff(){
        // Dismissed from onFinish or from onRefreshBack, whichever path the request takes.
        val dialog =DialogUtils.showLoadingDialog(fragmentManager)
        // Sorted map holding only the "password" key.
        val params = TreeMap<String, String>()
        params.put("password", mBinding.etPwd.text.toString())
        TokenManager.request(ApiClient.retrofit().logoff(params), object : ApiCallback<JsonObject, Response<JsonObject>>() {
            override fun onSuccess(model: JsonObject) {
                // The phone number used as the cache key is read before clear(), so it is still
                // available.
                AppContext.resetCache(UserSession.getUserInfo().telePhone)
                UserSession.getUserInfo().clear()
                // No Bundle is passed to the success screen.
                LogoffSuccessFragment.newInstance(this@LogoffCheckFragment)
            }

            override fun onFailure(error: String?) {
                // A null or empty error falls back to a default message asking the user to confirm
                // they are doing this themselves.
                val tip = if (!TextUtils.isEmpty(error)) error!! else "请确认是否为本人操作！"
                MaterialDialog(context!!).title(
                    null,
                    "验证失败"
                )
                    .message(
                        null,
                        SpanUtil.colorTextRange(
                            tip,
                            context!!.resources.getColor(R.color.gray_6), 0, tip.length
                        )
                    )
                    .negativeButton(
                        null,
                        SpanUtil.colorText(
                            "取消",
                            context!!.resources.getColor(R.color.gray_9)
                        )
                    )
                    .positiveButton(
                        null,
                        SpanUtil.colorText(
                            "确定",
                            context!!.resources.getColor(R.color.blue_3a75f3)
                        )
                    )
                    .cornerRadius(DisplayUtil.dp2px(2), null)
                    .cancelable(false)
                    .show()
            }

            override fun onFinish() {
                dialog.dismiss()
            }
        }, this, object : RefreshListener {
            // Only dismisses the loading dialog and ignores loadAgain, so no retry is started
            // here.
            override fun onRefreshBack(loadAgain: Boolean) {
                dialog.dismiss()
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * Returns nothing; the new fragment is pushed onto the parent's stack with b as its
         * arguments.
         */
        fun newInstance(parent: SupportFragment, b: Bundle?) {
            val f = LogoffCheckFragment()
            f.arguments = b
            parent.start(f)
        }
    }
}
