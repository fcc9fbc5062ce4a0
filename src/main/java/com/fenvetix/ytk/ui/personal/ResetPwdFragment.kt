/*
 * Lets a signed-in user change their password. Tapping modify runs a chain of checks on the old,
 * new and confirm fields, and the first failure shows a toast. If every check passes, the old and
 * new passwords go to ResetPwdPresenter together with a loading dialog. The presenter reports
 * success through onUpdatePasswordSucc, which shows a dialog that sends the user to login. Tapping
 * forgot opens ForgotPwdFragment.
 */
package com.fenvetix.ytk.ui.personal

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.google.gson.JsonObject
import com.fenvetix.lib.util.constants.RouterPaths
import com.fenvetix.wtb.router.IAppRouter
import com.fenvetix.wtb.router.RouterUtil
import com.fenvetix.ytk.BR
import com.fenvetix.ytk.R
import com.fenvetix.ytk.databinding.FragmentResetPwdBinding
import com.fenvetix.ytk.presenter.impl.ResetPwdPresenter
import com.fenvetix.ytk.ui.login.ForgotPwdFragment
import com.fenvetix.ytk.viewmodel.CommonModel
import com.fenvetix.ytk.views.ResetPwdView
import com.velrorio.base.BaseFragment
import com.velrorio.base.dialog.LoadingDialog
import app.util.DialogUtils
import app.util.DisplayUtil
import app.util.SpanUtil
import app.util.ToastUtil
import me.yokeyword.fragmentation.SupportFragment
import java.util.TreeMap

/**
 * Description: 重置密码
 */
class ResetPwdFragment : BaseFragment<FragmentResetPwdBinding, CommonModel>(), ResetPwdView {
    /**
     * Set in doAfterAnim in the same step that attaches the click listeners, so the non-null
     * assertion in onClick cannot run before the presenter exists.
     */
    var mPresenter: ResetPwdPresenter? = null
    override fun doAfterAnim() {
        mPresenter = ResetPwdPresenter(this)
        mBinding.tvModify.setOnClickListener(this)
        mBinding.tvForgot.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v!!.id) {
            R.id.tv_modify -> {
                val newPwd = mBinding.etPwdNew.text.toString()
                // Checks run in order and stop at the first failure; e.g. new "abc" with confirm
                // "abcd" fails the length check before the mismatch check, while "123456" twice
                // passes length and match but is then rejected by the common-password list.
                if (TextUtils.isEmpty(mBinding.etPwd.text.toString()) || TextUtils.isEmpty(newPwd)) {
                    ToastUtil.showToast("密码不能为空")
                } else if (TextUtils.isEmpty(mBinding.etPwdConfirm.text.toString())) {
                    ToastUtil.showToast("密码不能为空")
                }else if (newPwd.length<6 || mBinding.etPwdConfirm.text.toString().length < 6) {
                    ToastUtil.showToast("请输入6位以上密码")
                } else if (!TextUtils.equals(
                        newPwd,
                        mBinding.etPwdConfirm.text.toString()
                    )
                ) {
                    ToastUtil.showToast("两次密码不一致")
                }
                else if(commonPwdArray.contains(newPwd)){
                    ToastUtil.showToast("密码太简单了,请重新设置")
                }
                else {
                    // A TreeMap keeps the keys in sorted order, so newPw comes before oldPw in any
                    // iteration over params.
                    val params: MutableMap<String, String> =
                        TreeMap()
                    params["oldPw"] = mBinding.etPwd.text.toString()
                    params["newPw"] = newPwd
                    // The loading dialog is shown before the request and passed to the presenter
                    // with the params.
                    val loadingDialog: LoadingDialog =
                        DialogUtils.showLoadingDialog(fragmentManager)
                    mPresenter!!.updatePassword(params, loadingDialog)
                }
            }
            R.id.tv_forgot -> {
                // Stacks the forgot-password screen on top of this one, with no arguments.
                ForgotPwdFragment.newInstance(this, null)
            }
            else -> {
            }
        }
    }

    /**
     * Array.contains uses exact, case-sensitive matching, so "Password" or "1234567" are not
     * caught; the array is built lazily the first time a password gets this far.
     */
    private val commonPwdArray by lazy {
        arrayOf("password","qwerty","123456","654321","111111","222222","333333","444444",
            "555555","666666","777777","888888","999999","000000")
    }

    /**
     * The dialog cannot be cancelled, so confirm is the only way out; confirm waits 500 ms through
     * a post on tvModify, then calls goLogin on the router fetched for CLASS_APP.
     */
    override fun onUpdatePasswordSucc(jsonObject: JsonObject) {
        MaterialDialog(context!!).title(
            null,
            "提示"
        )
            .message(
                null,
                "修改密码成功,请重新登录"
            ).positiveButton(
                null,
                SpanUtil.colorText(
                    "确认",
                    context!!.resources.getColor(R.color.blue_3A75F3)
                )
            ) { _ ->
                mBinding.tvModify.postDelayed({
                    (RouterUtil.get(RouterPaths.CLASS_APP) as IAppRouter).goLogin()
                }, 500)
            }.lifecycleOwner(activity)
            .cornerRadius(DisplayUtil.dp2px(2), null)
            .cancelable(false)
            .show()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_reset_pwd
    }

    override fun getVariableId(): Int {
        return BR.commonModel
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initToolBar("修改密码")
    }



    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * Returns nothing; the new fragment is pushed onto the parent's stack with the given
         * Bundle as its arguments.
         */
        fun newInstance(parent: SupportFragment, b: Bundle?) {
            val f = ResetPwdFragment()
            f.arguments = b
            parent.start(f)
        }
    }
}
