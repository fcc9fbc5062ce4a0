/*
 * Lets a user reset the password with a phone number, an SMS code and a new password typed twice.
 * onViewCreated wires both buttons to onClick and restores a running SMS countdown from a cached
 * send time. doAfterAnim fills the phone field from the session and locks it when a token is
 * present. onClick checks the input in a fixed order and stops at the first failure with a toast.
 * It then sends a JSON request through TokenManager while a loading dialog is shown, and that
 * request's callbacks dismiss the dialog.
 */
package com.fenvetix.ytk.ui.login

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import app.callback.RefreshListener
import app.util.DialogUtils
import app.util.ToastUtil
import app.util.UserSession
import api.converter.ApiCallback
import api.converter.TokenManager
import com.google.gson.JsonObject
import com.fenvetix.lib.util.CacheUtil
import com.fenvetix.lib.util.RuleUtil
import com.fenvetix.lib.util.constants.RouterPaths
import com.fenvetix.wtb.router.IAppRouter
import com.fenvetix.wtb.router.RouterUtil
import com.fenvetix.ytk.BR
import com.fenvetix.ytk.R
import com.fenvetix.ytk.api.ApiClient
import com.fenvetix.ytk.databinding.FragmentForgotBinding
import com.fenvetix.ytk.resp.OperatorSmsBean
import com.fenvetix.ytk.viewmodel.ForgotModel
import com.velrorio.base.BaseFragment
import me.yokeyword.fragmentation.SupportFragment
import retrofit2.Response

class ForgotPwdFragment : BaseFragment<FragmentForgotBinding, ForgotModel>() {


    /**
     * Passwords refused outright. The check is an exact match against the trimmed new password, so
     * "Password" or "1234567" pass it.
     */
    private val commonPwdArray: Array<String> by lazy {
        return@lazy arrayOf(
            "password",
            "qwerty",
            "123456",
            "654321",
            "111111",
            "222222",
            "333333",
            "444444",
            "555555",
            "666666",
            "777777",
            "888888",
            "999999",
            "000000"
        )
    }

    companion object {
        /**
         * Pushes a new instance onto the calling SupportFragment's stack with the given bundle,
         * which may be null as LoginFragment passes it. This class reads no arguments itself.
         */
        fun newInstance(fragment: SupportFragment, bundle: Bundle?) {
            val forgotFragment = ForgotPwdFragment()
            forgotFragment.arguments = bundle
            fragment.start(forgotFragment)
        }
    }

    override fun isBarStatusDark(): Boolean {
        return false
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_forgot
    }

    override fun getVariableId(): Int {
        return BR.forgotModel
    }

    override fun doAfterAnim() {
        // With both an access token and a remembered phone, the number is shown greyed out and
        // cannot be edited. With only a remembered phone it is prefilled but stays editable.
        // Otherwise the field is left as it is.
        if (!TextUtils.isEmpty(UserSession.getUserInfo().accessToken) && !TextUtils.isEmpty(UserSession.getUserInfo().remberPhone)) {
            mBinding.etPhone.isEnabled = false
            mBinding.etPhone.setTextColor(resources.getColor(R.color.gray_9))
            mBinding.etPhone.setText(UserSession.getUserInfo().remberPhone)
        } else if (!TextUtils.isEmpty(UserSession.getUserInfo().remberPhone)) {
            mBinding.etPhone.setText(UserSession.getUserInfo().remberPhone)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initToolBar("找回密码")
        mBinding.btnConfirm.setOnClickListener(this)
        mBinding.tvTiming.setOnClickListener(this)
        //重新设置一下倒计时器
        val currentTime = System.currentTimeMillis()
        // Milliseconds since the cached SMS send time. A missing "sms_time" defaults to 0, which
        // gives a huge gap, so no countdown resumes.
        val spaceTime =
            currentTime - CacheUtil.getInstance().getProperty("sms_time", 0L)
        if (spaceTime < 60 * 1000) {
            // Resumes with the seconds left, using integer division: a send 15,400 ms ago gives 60
            // - 15 = 45. The clock is read again here, so the result can differ from currentTime
            // by a few ms.
            mBinding.tvTiming.task.resume(60 - (System.currentTimeMillis() - CacheUtil.getInstance().getProperty("sms_time", 0L)) / 1000)
        }
    }

    override fun onClick(v: View?) {
        // v must be non-null. Only the two views registered in onViewCreated reach this handler.
        when (v!!.id) {
            //重置密码
            R.id.btn_confirm -> {
                //验证手机号
                if (!RuleUtil.isPhone(mBinding.etPhone.text.toString().trim())) {
                    ToastUtil.showToast("请输入正确的手机号")
                    return
                }
                // Only emptiness is checked for the code; its content is trimmed when sent.
                if (TextUtils.isEmpty(mBinding.etSms.text)) {
                    ToastUtil.showToast("请输入验证码")
                    return
                }
                // Length is counted on the trimmed text, as the later checks and the request use
                // the trimmed text.
                if (mBinding.etPwd.text.toString().trim().length < 6) {
                    ToastUtil.showToast("请输入不少于6位密码")
                    return
                }
                // Both fields are trimmed, so extra spaces at either end of one field alone do not
                // count as a mismatch.
                if (mBinding.etPwd.text.toString().trim() != mBinding.etPwdConfirm.text.toString().trim()) {
                    ToastUtil.showToast("两次密码不一致")
                    return
                }
                //过于简单的常见密码不允许使用
                if (commonPwdArray.contains(mBinding.etPwd.text.toString().trim())) {
                    ToastUtil.showErrorToast("密码太简单了,请重新设置")
                    return
                }
                // Shown before the request and dismissed either in onFinish or by the refresh
                // listener below.
                val loadingDialog = DialogUtils.showLoadingDialog(fragmentManager)
                val map = JsonObject()
                map.addProperty("phoneNo", mBinding.etPhone.text.toString().trim())
                map.addProperty("checkCode", mBinding.etSms.text.toString().trim())
                map.addProperty("passWord", mBinding.etPwd.text.toString().trim())
                // The body fields are phoneNo, checkCode and passWord, all trimmed.
                TokenManager.request(ApiClient.retrofit().resetPassword(map),
                    object : ApiCallback<OperatorSmsBean,Response<OperatorSmsBean>>() {
                        override fun onSuccess(model: OperatorSmsBean) {
                            // A server message is shown in place of the local success text.
                            if (model.message != null) {
                                ToastUtil.showCenterToast(model.message)
                            } else {
                                ToastUtil.showCenterToast("密码修改成功")
                            }

                            // Inside WelcomeActivity the fragment pops back to the previous
                            // screen; in any other activity the app router opens login.
                            if (activity is WelcomeActivity) {
                                pop()
                            } else {
                                (RouterUtil.get(RouterPaths.CLASS_APP) as IAppRouter).goLogin()
                            }
                        }

                        override fun onFailure(errorMsg: String?) {
                            // A null or empty error shows nothing, and the dialog still closes in
                            // onFinish.
                            if (!TextUtils.isEmpty(errorMsg)) {
                                ToastUtil.showToast(errorMsg!!)
                            }
                        }

                        override fun onFinish() {
                            loadingDialog.dismiss()
                        }

                    }, this, object : RefreshListener {
                        // Closes the dialog whatever result is passed to the listener.
                        override fun onRefreshBack(result: Boolean) {
                            loadingDialog.dismiss()
                        }
                    })

            }

            //倒计时按钮
            R.id.tv_timing -> {
                //验证手机号
                if (!RuleUtil.isPhone(mBinding.etPhone.text.toString().trim())) {
                    ToastUtil.showToast("请输入正确的手机号")
                    return
                }
                // Taps during a running countdown send nothing and show no dialog.
                if (mBinding.tvTiming!!.isTiming()) {
                    return
                }
                val loadingDialog = DialogUtils.showLoadingDialog(fragmentManager)
                val map = JsonObject()
                map.addProperty("phoneNo", mBinding.etPhone.text.toString().trim())
                TokenManager.request(ApiClient.retrofit().sendSms(map),
                    object : ApiCallback<OperatorSmsBean, Response<OperatorSmsBean>>() {
                        override fun onSuccess(model: OperatorSmsBean) {
                            if (model.message != null) {
                                ToastUtil.showCenterToast(model.message)
                            } else {
                                ToastUtil.showCenterToast("短信发送成功")
                            }
                            // The countdown starts only after a successful send, so a failed send
                            // can be retried at once.
                            mBinding.tvTiming!!.task.start()
                        }

                        override fun onFailure(errorMsg: String?) {
                            if (!TextUtils.isEmpty(errorMsg)) {
                                ToastUtil.showToast(errorMsg!!)
                            }
                        }

                        override fun onFinish() {
                            loadingDialog.dismiss()
                        }

                    }, this, null)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
