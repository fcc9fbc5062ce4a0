/*
 * Supplies app-specific settings and navigation to callers of IAppRouter: client id, version,
 * endpoint paths from ApiService.API_SERVER_URL, Retrofit clients, and moves to the terminal,
 * merchant, home and login screens. Both goLogin overloads use userInfo.goLogin as a guard, so
 * calls made while a login redirect is already under way only rebuild the Retrofit client. When
 * the top activity is WelcomeActivity, LoginFragment is shown in place. Otherwise a chain runs:
 * requestLogout unbinds the push token if there is one, logout calls the OAuth logout endpoint,
 * and afterLogout clears state and restarts WelcomeActivity in a new task. Each network step moves
 * on from onFinish, so the chain continues whether the request succeeds or fails.
 */
package com.fenvetix.ytk.router

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import androidx.fragment.app.Fragment
import com.baidu.android.pushservice.PushManager
import com.google.gson.JsonObject
import com.fenvetix.wtb.router.IAppRouter
import com.fenvetix.ytk.HTKApplication
import com.fenvetix.ytk.R
import com.fenvetix.ytk.api.ApiClient
import com.fenvetix.ytk.api.ApiService
import com.fenvetix.ytk.dialog.AdDialog
import com.fenvetix.ytk.ui.MainFragment
import com.fenvetix.ytk.ui.WelcomeFragment
import com.fenvetix.ytk.ui.home.merchant.MerchantFragment
import com.fenvetix.ytk.ui.home.terminal.TerminalQueryFragment
import com.fenvetix.ytk.ui.login.LoginFragment
import com.fenvetix.ytk.ui.login.WelcomeActivity
import com.fenvetix.ytk.util.BadgerManger
import com.fenvetix.ytk.util.PathUtil
import com.fenvetix.ytk.util.PushUtil
import com.velrorio.base.BaseActivity
import api.converter.ApiCallback
import api.converter.TokenManager
import app.util.AppContext
import app.util.ToastUtil
import app.util.UserSession
import me.yokeyword.fragmentation.SupportFragment
import retrofit2.Response

class AppRouter : IAppRouter {

    override val navGraph: Int
        get() = 1

    override fun getClientID(): String
        = "ytk"

    override fun getClientSecret(): String
        = "YOUR_CLIENT_SECRET"

    override fun getVersionName(): String
        = "1.1.6"

    override fun getApi(): String
        = ApiService.API_SERVER_URL.path

    override fun getRegisterApi(): String
        = ApiService.API_SERVER_URL.registerPath

    override fun getWebApi(): String
        = ApiService.API_SERVER_URL.webPath

    override fun getAuth2Api(): String
        = ApiService.API_OAUTH_2

    /**
     * Gives the same client as getApiClient(true).
     */
    override fun getApiClient(): Any
        = ApiClient.getClient(true)

    override fun getChannel(): String
        = "NONE"

    override val context: Context
        get() = HTKApplication.getContext()

    override fun getApiClient(needLogin: Boolean): Any {
        return ApiClient.getClient(needLogin)
    }

    override fun parseUrl(url: String, params: Map<String, String>): String {
        return PathUtil.parse(url, params)
    }

    /**
     * parentFragment must be a SupportFragment or the cast throws ClassCastException; the value
     * returned by newInstance is not used.
     */
    override fun goToTerminalQuery(parentFragment: Fragment) {
        TerminalQueryFragment.newInstance(parentFragment as SupportFragment, null)
    }

    override fun goLogin() {
        val userSession = UserSession
        // A second call made while goLogin is already set skips the clearing and navigation below
        // and only rebuilds the Retrofit client.
        if (userSession.userInfo.goLogin) {
            ApiClient.retrofitCreate()
            return
        }
        AdDialog.sHasShowAnim = false
        val activityManager = AppContext
        // Order matters: the cache is reset with the phone number read before userInfo.clear()
        // runs.
        activityManager.resetCache(userSession.userInfo.telePhone)
        userSession.userInfo.clear()
        // The flag is set after clear(), so it is true whatever clear() does to it.
        userSession.userInfo.goLogin = true

        // Assumes an activity is on top; if topActivity is null, !! throws NullPointerException.
        val top = activityManager.topActivity!!
        // Already on the welcome screen, so the login UI is swapped into wel_layout instead of
        // restarting the activity.
        if (top is WelcomeActivity) {
            ApiClient.retrofitCreate()
            val wfm = activityManager.topActivity!!.topFragment
            if (wfm == null) {
                activityManager.topActivity!!.loadRootFragment(R.id.wel_layout, LoginFragment())
            } else {
                // A WelcomeFragment is removed before LoginFragment becomes the root, so it is not
                // left underneath. Any other fragment has LoginFragment pushed on top of it with
                // start().
                if (wfm is WelcomeFragment) {
                    val dd = activityManager.topActivity!!.supportFragmentManager
                    val transaction = dd!!.beginTransaction()
                    transaction.remove(activityManager.topActivity!!.topFragment!! as SupportFragment).commit()
                    activityManager.topActivity!!.loadRootFragment(R.id.wel_layout, LoginFragment())
                } else {
                    (activityManager.topActivity!!.topFragment!! as SupportFragment).start(LoginFragment())
                }
            }
        } else {
            // Not on the welcome screen: run the server-side logout chain, which ends in
            // afterLogout.
            requestLogout()
        }


    }

    private fun requestLogout() {
        val userSession = UserSession
        // With no device token there is nothing to unbind, so the push call is skipped.
        if (TextUtils.isEmpty(userSession.userInfo.deviceToken)) {
            logout()
        } else {
            TokenManager.subscribeForActivity(ApiClient.retrofitTKPush().pushUnBind("YTK", userSession
                    .userInfo.deviceToken),
                    object : ApiCallback<JsonObject, Response<JsonObject>>() {
                        override fun onSuccess(model: JsonObject) {
                        }

                        override fun onFailure(error: String?) {}

                        // logout runs from onFinish, so a failed unbind does not block the logout.
                        override fun onFinish() {
                            logout()
                        }
                    }, AppContext.topActivity!! as BaseActivity, null)
        }
    }

    /**
     * Calls the OAuth logout endpoint; afterLogout runs from onFinish whatever the result.
     */
    private fun logout() {
        TokenManager.subscribeForActivity(ApiClient.retrofit().logout(ApiService.API_OAUTH_2_LOGOUT),
                object : ApiCallback<JsonObject, Response<JsonObject>>() {
                    override fun onSuccess(model: JsonObject) {

                    }

                    override fun onFailure(error: String?) {

                    }

                    override fun onFinish() {
                        afterLogout()
                    }
                }, AppContext.topActivity!! as BaseActivity, null)
    }

    /**
     * Local teardown: resets the cache and session, rebuilds Retrofit, removes badges, sets push
     * status to 0 and stops the push service, then reopens WelcomeActivity with the "login" extra
     * set to true.
     */
    private fun afterLogout() {
        val activityManager = AppContext
        activityManager.resetCache(UserSession.userInfo.telePhone)
        UserSession.userInfo.clear()
        ApiClient.retrofitCreate()
        BadgerManger.badgerRemoveAll(activityManager.topActivity)
        PushUtil.setSPushStatus(0)
        PushManager.stopWork(activityManager.topActivity)
        // Kept before startActivity so the activity that gets finished is the one that was on top.
        val currentActivity = activityManager.topActivity!!
        val loginActivity = Intent(activityManager.topActivity!!, WelcomeActivity::class.java)
        loginActivity.putExtra("login", true)
        // NEW_TASK with CLEAR_TASK empties the back stack, so Back cannot return to screens from
        // the old session.
        loginActivity.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        activityManager.topActivity!!.startActivity(loginActivity)
        currentActivity.finish()
    }

    override fun popToHome(parentFragment: Fragment) {
        // The cast is a statement so the smart cast applies to the calls below; a
        // non-SupportFragment throws here.
        parentFragment as SupportFragment
        // false keeps MainFragment itself on the stack.
        parentFragment.popTo(MainFragment::class.java, false)
    }

    override fun popToMerchantQuery(parentFragment: Fragment) {
        parentFragment as SupportFragment
        parentFragment.popTo(MainFragment::class.java, false)
        // Once the stack is back at MainFragment, the merchant screen is opened from there.
        MerchantFragment.newInstance(parentFragment as SupportFragment, null)
    }

    /**
     * Unlike goLogin(), this sets the guard first and does not reset the cache or clear userInfo
     * up front. On the WelcomeActivity path the session data stays as it is. On the other path it
     * is cleared later in afterLogout.
     */
    override fun goLogin(msg: String) {
        val userInfo = UserSession

        if (userInfo.userInfo.goLogin) {
            ApiClient.retrofitCreate()
            return
        }
        userInfo.userInfo.goLogin = true
        AdDialog.sHasShowAnim = false
        val activityManager = AppContext
        val top = activityManager.topActivity!!
        if (top is WelcomeActivity) {
            ApiClient.retrofitCreate()
            val wfm = activityManager.topActivity!!.topFragment
            if (wfm == null) {
                activityManager.topActivity!!.loadRootFragment(R.id.wel_layout, LoginFragment())
            } else {
                if (wfm is WelcomeFragment) {
                    val dd = activityManager.topActivity!!.supportFragmentManager
                    val transaction = dd!!.beginTransaction()
                    transaction.remove(activityManager.topActivity!!.topFragment!! as SupportFragment).commit()
                    activityManager.topActivity!!.loadRootFragment(R.id.wel_layout, LoginFragment())
                } else {
                    (activityManager.topActivity!!.topFragment!! as SupportFragment).start(LoginFragment())
                }
            }
        } else {
            // The message is shown only on the logout path, before the network calls start.
            ToastUtil.show(msg)
            requestLogout()
        }
    }


}
