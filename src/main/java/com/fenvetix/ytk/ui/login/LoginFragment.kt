/*
 * Login screen that checks the phone number and the agreement checkbox, then hands the number to
 * ChooseFragment. It also opens the forgot-password page and the agreement and policy web pages.
 * onViewCreated prefills the phone from the session and, while UserSession.isLoggedIn is false,
 * schedules an upgrade check two seconds later. doAfterAnim shows the permission dialog on a first
 * run, and onPause empties the password field.
 */
package com.fenvetix.ytk.ui.login

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import app.util.SpannableUtils
import app.util.ToastUtil
import app.util.UserSession
import com.fenvetix.lib.util.CacheUtil
import com.fenvetix.lib.util.RuleUtil
import com.fenvetix.ytk.BR
import com.fenvetix.ytk.R
import com.fenvetix.ytk.databinding.FragmentLoginBinding
import com.fenvetix.ytk.dialog.PermissionDialog
import com.fenvetix.ytk.viewmodel.LoginModel
import com.velrorio.base.BaseFragment
import com.velrorio.base.basic.WebFragment
import com.tencent.bugly.beta.Beta

class LoginFragment : BaseFragment<FragmentLoginBinding, LoginModel>() {
    override fun getLayoutId(): Int {
        return R.layout.fragment_login
    }

    override fun getVariableId(): Int {
        return BR.loginModel
    }

    override fun isBarStatusDark(): Boolean {
        return false
    }

    override fun statusBarColor(): Int {
        return R.color.transparent
    }

    override fun needSetStatusHeight(): Boolean {
        return false
    }

    override fun doAfterAnim() {
        // firstRun is cleared only when the dialog is shown. A first run with a cached telephone
        // leaves it true, so this check repeats next time.
        if (CacheUtil.getInstance().getProperty("firstRun", true)) {
            //第一次 如果没有登录 才打开权限弹窗
            if (TextUtils.isEmpty(CacheUtil.getInstance().getProperty("telephone", ""))) {
                PermissionDialog().show(fragmentManager!!, "PermissionDialog")
                CacheUtil.getInstance().setProperty("firstRun", false)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.btnLogin.setOnClickListener(this)
        mBinding.tvAgreement.setOnClickListener(this)
        mBinding.tvPolicy.setOnClickListener(this)
        mBinding.tvForgot.setOnClickListener(this)
        // Both link texts come from string resources and are underlined; the same texts later
        // become the web page titles.
        mBinding.tvPolicy.text = SpannableUtils.underlineText(resources.getString(R.string.privacy_policy))
        mBinding.tvAgreement.text = SpannableUtils.underlineText(resources.getString(R.string.privacy_agreement))
        mBinding.etPhone.setText(UserSession.getUserInfo().remberPhone)

        if (!UserSession.isLoggedIn) {

            // Runs 2000 ms later on the view's handler. The guard skips the work if by then the
            // fragment is detached or the activity is null or finishing.
            mBinding.etPhone.postDelayed({
                if (!isDetached && activity != null && !activity!!.isFinishing) {
                    //初始化弹窗升级
                    Beta.checkUpgrade(false, false)
                    // Setting the flag stops later onViewCreated calls from scheduling the check
                    // again while the flag stays true.
                    UserSession.isLoggedIn = true
                }
            }, 2000)
        }
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.btn_login -> {
                //验证手机号
                if (!RuleUtil.isPhone(mBinding.etPhone.text.toString().trim())) {
                    ToastUtil.showErrorToast("请输入正确的手机号")
                    return
                }
                //是否同意协议
                if (!mBinding.cbAgreement.isChecked) {
                    ToastUtil.showErrorToast("请阅读并同意服务协议及个人信息保护政策")
                    return
                }
                val bundle = Bundle()
                // The bundle carries the phone text as typed, untrimmed, although the check above
                // used the trimmed value.
                bundle.putString("loginAccount", mBinding.etPhone.text.toString())
                ChooseFragment.newInstance(this, bundle)
            }
            R.id.tv_forgot -> {
                ForgotPwdFragment.newInstance(this, null)
            }
            R.id.tv_agreement -> {
                val bundle = Bundle()
                // The page title is the underlined text shown on the tapped link.
                bundle.putString("key_web_title", mBinding.tvAgreement.text.toString())
                bundle.putString(
                    "keyWebUrl",
                    "https://docs.example/agreement/service_protocol.html"
                )
                WebFragment.open(this, bundle)
            }
            R.id.tv_policy -> {
                val bundle = Bundle()
                bundle.putString("key_web_title", mBinding.tvPolicy.text.toString())
                bundle.putString(
                    "keyWebUrl",
                    "https://docs.example/agreement/privacy_policy.html"
                )
                WebFragment.open(this, bundle)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Clears the typed password each time the fragment leaves the foreground, so it is empty
        // on return.
        mBinding.etPwd.setText(null)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
