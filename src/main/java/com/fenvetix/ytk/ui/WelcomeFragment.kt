/*
 * Fades in the welcome layout over one second, then starts SecurityManager when the fade ends and
 * goes on only if its callback reports "ok". A cached "agreement" flag decides the next step:
 * third-party SDK setup and checkVersion run at once, or only after the AgreementDialog is
 * accepted, and declining ends the process. checkVersion routes by a cached access token. Without
 * one, the fragment removes itself and loads LoginFragment; with one, it fetches user info into
 * UserSession, then fetches the account type and opens MainActivity whether that second request
 * succeeds or fails. The two requests always run in that order, because getAccountType is called
 * only from getUserInfo's success.
 */
package com.fenvetix.ytk.ui

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import com.afollestad.materialdialogs.MaterialDialog
import com.google.gson.JsonObject
import com.fenvetix.lib.util.CacheUtil
import com.fenvetix.ytk.HTKApplication
import com.fenvetix.ytk.MainActivity
import com.fenvetix.ytk.BR
import com.fenvetix.ytk.R
import com.fenvetix.ytk.api.ApiClient
import com.fenvetix.ytk.databinding.FragmentWelcomeBinding
import com.fenvetix.ytk.dialog.AgreementDialog
import com.fenvetix.ytk.ui.login.LoginFragment
import com.fenvetix.ytk.util.SecurityManager
import com.fenvetix.ytk.viewmodel.CommonModel
import com.velrorio.base.BaseFragment
import com.velrorio.base.model.UserInfoBean
import com.tencent.bugly.Bugly
import com.tencent.bugly.beta.Beta
import com.tencent.smtt.sdk.QbSdk
import api.converter.ApiCallback
import api.converter.TokenManager
import app.callback.RefreshListener
import app.callback.StringHandler
import app.util.DisplayUtil
import app.util.SpanUtil
import app.util.UserSession
import me.yokeyword.fragmentation.anim.DefaultHorizontalAnimator
import me.yokeyword.fragmentation.SupportActivity
import retrofit2.Response
import kotlin.system.exitProcess

class WelcomeFragment : BaseFragment<FragmentWelcomeBinding, CommonModel>() {
    override fun getLayoutId(): Int = R.layout.fragment_welcome
    override fun getVariableId(): Int = BR.common

    /**
     * Held in a field so onDestroy can cancel the fade if the fragment is destroyed while it is
     * still running.
     */
    var animation: AlphaAnimation? = null

    /**
     * Non-null only while the agreement is unanswered: accepting it sets this back to null, and
     * onSupportVisible shows it again while it is set.
     */
    var mAgreementDialog: AgreementDialog? = null


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        animation = AlphaAnimation(0f, 1f)
        animation?.duration = 1000
        animation?.setAnimationListener(object : Animation.AnimationListener {

            override fun onAnimationStart(animation: Animation) { //动画开始
                mBinding.llWelcome.visibility = View.VISIBLE //让其可见
            }

            override fun onAnimationRepeat(animation: Animation) {}
            override fun onAnimationEnd(animation: Animation) { //动画结束
                // Any callback value other than "ok" leaves the user on this screen with no
                // navigation.
                SecurityManager.instance().start {
                    if ("ok" == it) {
                        // The flag defaults to false, so on first launch the agreement dialog is
                        // shown before any SDK is started.
                        if (CacheUtil.getInstance().getProperty("agreement", false)) {
                            //第三方
                            initThirdSdk()
                            checkVersion()
                        } else {
                            showAgreement()
                        }
                    }
                }
            }
        })
        mBinding.llWelcome.startAnimation(animation)
        setFragmentAnimator(DefaultHorizontalAnimator())
    }

    override fun onSupportVisible() {
        super.onSupportVisible()
        // Shows a pending agreement dialog again when it is not currently added, so the flow
        // cannot continue past this screen until the user answers it.
        mAgreementDialog?.let {
            if (!it.isAdded) {
                it.show(
                    fragmentManager!!,
                    "agreementDialog"
                )
            }
        }
    }

    private fun initThirdSdk() {
        // Automatic upgrade checks are turned off before Bugly.init runs.
        Beta.autoCheckUpgrade = false
        Bugly.init(HTKApplication.getContext(), "YOUR_BUGLY_APP_ID", false)
        Bugly.setAppChannel(HTKApplication.getContext(), "NONE")

        QbSdk.initX5Environment(HTKApplication.getContext(), object : QbSdk.PreInitCallback {
            override fun onCoreInitFinished() {
                // Both callbacks only query the core version, and only on API 29 and above.
                if (Build.VERSION.SDK_INT >= 29) {
                    //获取当前tbs版本
                    QbSdk.getTbsVersion(HTKApplication.getContext())
                }
            }

            override fun onViewInitFinished(p0: Boolean) {
                if (Build.VERSION.SDK_INT >= 29) {
                    //获取当前tbs版本
                    QbSdk.getTbsVersion(HTKApplication.getContext())
                }
            }
        })


    }

    private fun showAgreement() {
        // Any answer other than "ok" ends the process with exitProcess(0). On "ok" the flag is
        // persisted so later launches skip the dialog, and the same SDK setup and routing as the
        // already-accepted path run.
        mAgreementDialog =
            AgreementDialog().setHandleCallback(StringHandler { type ->
                if (type != "ok") exitProcess(0)

                mAgreementDialog = null

                CacheUtil.getInstance().setProperty("agreement", true)
                initThirdSdk()
                checkVersion()
            })
        // With no fragmentManager the dialog is created but not shown here; onSupportVisible can
        // show it later because the field is already set.
        fragmentManager?.let {
            mAgreementDialog!!.show(it, "agreementDialog")
        }
    }


    /**
     * 已登录则拉取用户信息，否则进入登录页
     */
    fun checkVersion() {
        // A null token and an empty token both count as logged out.
        if (!CacheUtil.getInstance().getProperty("accessToken").isNullOrEmpty()) {
            // Marks this session as started from a stored token, which getUserInfo's success
            // handler checks.
            UserSession.instance().coldStartWithToken = true
            getUserInfo()
        } else {
            //进入登录页面
            fragmentManager!!.beginTransaction().remove(this).commitAllowingStateLoss()

            (activity as SupportActivity).loadRootFragment(R.id.wel_layout, LoginFragment())
        }
    }

    /**
     * 获取用户信息
     */
    fun getUserInfo() {
        // Retries re-enter this method in two ways: onRepeat calls it and returns true, and the
        // RefreshListener calls it when passed true.
        TokenManager.helper.request(ApiClient.retrofit().getUserInfo(), object :
            ApiCallback<UserInfoBean, Response<UserInfoBean>>() {
            override fun onSuccess(it: UserInfoBean) {
                // For a token-based cold start, hasSendColdStartInfo is set once per session;
                // later calls find it already true.
                if (UserSession.instance().coldStartWithToken && !UserSession.instance()
                        .hasSendColdStartInfo
                ) {
                    UserSession.instance().hasSendColdStartInfo = true
                }
                // Null business code lists are replaced with empty ones, so code reading
                // userInfoModel gets a list in every case.
                if (it.businessCode == null) {
                    it.businessCode = arrayListOf()
                }
                if (it.businessCodeSign == null) {
                    it.businessCodeSign = arrayListOf()
                }
                // Each field is copied onto UserSession. accountType is filled first from the
                // cache with "" as the default, so it already has a value if getAccountType fails.
                UserSession.instance().LAST_REFRESH_TIME = System.currentTimeMillis()
                UserSession.instance().userInfoModel = it
                UserSession.instance().USER_IS_AUTH = it.realNameStatus
                UserSession.instance().USER_SETTLE_STATUS = it.settleStatus
                UserSession.instance().IS_PUSH = it.isPush
                UserSession.instance().HOT_LINE = it.hotLine
                UserSession.instance().ROLE = it.role
                UserSession.instance().AGENT_NO = it.agentNo
                UserSession.instance().LEVEL = it.level
                UserSession.instance().INVOICE = it.invoice
                UserSession.instance().AGENCY_NO = it.agencyNo
                UserSession.instance().PARENT_AGENT_NO = it.parentAgentNo
                UserSession.instance().accountType = CacheUtil.getInstance()
                    .getProperty("accountType", "")
                getAccountType()

            }

            override fun onFailure(errmsg: String?) {
                // The dialog cannot be cancelled, so the user must either retry, which calls
                // getUserInfo again, or close the activity.
                MaterialDialog(context!!)
                    .title(null, "提示")
                    .message(null, "网络环境异常，请检查网络后重试")
                    .positiveButton(
                        null,
                        SpanUtil.colorText("重试", resources.getColor(R.color.blue_3A75F3))
                    ) {
                        getUserInfo()

                    }.negativeButton(
                        null,
                        SpanUtil.colorText("退出", resources.getColor(R.color.blue_3A75F3))
                    ) {
                        activity?.finish()
                    }.cornerRadius(DisplayUtil.dp2px(2), null)
                    .cancelable(false)
                    .show()

            }

            override fun onFinish() {
            }

            override fun onRepeat(apiCallbackWithOutBaseBean: ApiCallback<UserInfoBean, Response<UserInfoBean>>): Boolean {
                getUserInfo()
                return true
            }
        }, this@WelcomeFragment, RefreshListener {
            if (it) {
                getUserInfo()
            }
        })

    }

    private fun getAccountType() {
        // This request uses retrofitUser rather than retrofit, and its empty RefreshListener gives
        // it no refresh-driven retry.
        TokenManager.helper.request(ApiClient.retrofitUser().getAccountType(), object :
            ApiCallback<JsonObject, Response<JsonObject>>() {
            override fun onSuccess(model: JsonObject) {
                // The value is stored in both the session and the cache, and getUserInfo reads the
                // cached copy as a fallback on the next launch.
                UserSession.instance().accountType = model["accountType"].asString
                CacheUtil.getInstance().setProperty("accountType", UserSession.instance().accountType)

                // Starting MainActivity only while activity is non-null and the fragment is not
                // detached avoids building an Intent with no context.
                if (activity != null && !isDetached) {
                    val intent = Intent(activity, MainActivity::class.java)
                    startActivity(intent)
                    // The welcome activity finishes 300 ms after MainActivity is started, posted
                    // through the welcome layout's handler.
                    mBinding.llWelcome.postDelayed({
                        activity?.finish()

                    }, 300)
                }
            }

            // Failure takes the same path as success and keeps whatever accountType was already
            // set from the cache.
            override fun onFailure(errmsg: String?) {
                if (activity != null && !isDetached) {
                    val intent = Intent(activity, MainActivity::class.java)
                    startActivity(intent)
                    mBinding.llWelcome.postDelayed({
                        activity?.finish()

                    }, 300)
                }
            }

            override fun onFinish() {
            }
        }, this@WelcomeFragment, RefreshListener {
        })

    }

    /**
     * Cancels the fade if it is still running and drops the reference.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (animation != null) {
            animation?.cancel()
            animation = null
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun statusBarColor(): Int = R.color.transparent


    /**
     * Nothing runs after the fragment transition, because navigation is driven by the fade
     * listener instead.
     */
    override fun doAfterAnim() {
    }


}
