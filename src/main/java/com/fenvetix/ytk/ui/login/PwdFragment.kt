/*
 * Runs the password step of login: the Next button reads the entered password and, on a background
 * executor, sends it DES-encrypted with the account and agent number from the fragment arguments
 * as an OAuth2 password-grant token request. On success the token response is saved into the
 * UserSession singleton, then user info and then account type are fetched in that order, each call
 * started from the previous one's success. A single loading dialog is created on the UI thread and
 * handed down this chain, and each ending path dismisses it. If either later request fails, the
 * session and cache are cleared again.
 */
package com.fenvetix.ytk.ui.login

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.google.gson.JsonObject
import com.fenvetix.lib.util.CacheUtil
import com.fenvetix.wtb.auth2.OAuth2Client
import com.fenvetix.wtb.auth2.OAuthError
import com.fenvetix.wtb.auth2.OAuthResponse
import com.fenvetix.ytk.MainActivity
import com.fenvetix.ytk.BR
import com.fenvetix.ytk.R
import com.fenvetix.ytk.api.ApiClient
import com.fenvetix.ytk.api.ApiService
import com.fenvetix.ytk.databinding.FragmentPwdBinding
import com.fenvetix.ytk.viewmodel.CommonModel
import com.velrorio.base.BaseFragment
import com.velrorio.base.dialog.LoadingDialog
import com.velrorio.base.model.UserInfoBean
import app.callback.RefreshListener
import api.converter.ApiCallback
import api.converter.TokenManager
import app.reserved.AppReserved
import app.util.AppContext
import app.util.DialogUtils
import app.util.EventBus
import app.util.ToastUtil
import app.util.UserSession
import core.encrypt.lib.util.ByteUtil
import core.encrypt.lib.util.DesUtil
import me.yokeyword.fragmentation.SupportFragment
import org.json.JSONObject
import retrofit2.Response
import java.util.ArrayList

class PwdFragment : BaseFragment<FragmentPwdBinding, CommonModel>() {
    companion object {
        /**
         * Nothing is returned: the new fragment is pushed with fragment.start. The bundle should
         * carry the "loginAccount" and "changeAgentNo" strings, which are later read with an
         * empty-string default.
         */
        fun newInstance(fragment: SupportFragment, bundle: Bundle?) {
            val to = PwdFragment()
            to.arguments = bundle
            fragment.start(to)
        }


    }

    override fun getLayoutId(): Int = R.layout.fragment_pwd

    // data binding variable id of the layout's model
    override fun getVariableId(): Int = BR.commonModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initToolBar("输入密码")
        // Installs a do-nothing focus listener, replacing any listener the edit text had before.
        mBinding.etPwd.onFocusChangeListener = View.OnFocusChangeListener { _, _ -> }
        mBinding.tvNext.setOnClickListener {
            val pwd = mBinding.etPwd.text.toString()
            if (TextUtils.isEmpty(pwd)) {
                ToastUtil.showErrorToast("请输入密码")
            } else {
                // requestAccessToken in oauth2 blocks, so the whole token request runs on the
                // executor rather than the main thread.
                AppContext.getExecutor()!!.execute {
                    val loginAccount = arguments!!.getString("loginAccount","")
                    oauth2(loginAccount,mBinding.etPwd.text.toString())
                }
            }
        }
    }

    private fun oauth2(phone: String, password: String) {
        var loadingDialog: LoadingDialog? = null
        // The dialog is created on the UI thread and kept in this local var, so the later
        // UI-thread callbacks and getUserInfo/getAccountType can dismiss it.
        activity!!.runOnUiThread {
            loadingDialog = DialogUtils.showLoadingDialog(fragmentManager)
        }
        // Shadows the plaintext parameter: the password and the key from the des_key resource are
        // turned into bytes, and the DES/ECB/PKCS5Padding result is what the builder receives.
        var password = DesUtil.encrypt(
            ByteUtil.toBytes(password),
            ByteUtil.toBytes(getString(R.string.des_key)),
            "DES/ECB/PKCS5Padding",
            null
        )
        val changeAgentNo = arguments!!.getString("changeAgentNo","")
        // The builder takes the account as username plus the encrypted password, the agent number,
        // client credentials and the token endpoint, configured for grant type "password", scope
        // "all" and the client from ApiClient.getClient(false).
        val client: OAuth2Client = OAuth2Client.Builder(
            phone,
            password, changeAgentNo, "YOUR_CLIENT_ID", "YOUR_CLIENT_SECRET",
            ApiService.API_OAUTH_2
        )
            .grantType("password")
            .scope("all")
            .okHttpClient(ApiClient.getClient(false))
            .build()
        try {
            // Synchronous call on the executor thread; a thrown exception, such as a connection
            // failure, skips to the catch block.
            val response: OAuthResponse = client.requestAccessToken()
            if (response.isSuccessful()) {
                // The account is stored both as the current and the remembered phone and persisted
                // under "telephone" before the token response itself is saved.
                UserSession.getUserInfo().telePhone = phone
                UserSession.getUserInfo().remberPhone = phone
                CacheUtil.getInstance().setProperty("telephone", UserSession.getUserInfo().telePhone)
                UserSession.getUserInfo().save(response)
                // The login flag and the follow-up user-info request are run on the UI thread,
                // passing the same dialog along.
                activity?.runOnUiThread {
                    UserSession.getUserInfo().isLoginStatus = true
                    getUserInfo(loadingDialog)
                }
            } else {
                // The toast text is chosen in order: the OAuth error description, then a non-empty
                // "message" field of a JSON body, otherwise the generic failure text.
                val error: OAuthError? = response.getOAuthError()
                activity?.runOnUiThread {
                    loadingDialog!!.dismiss()
                    if (error != null && !TextUtils.isEmpty(error.getErrorDescription())) {
                        ToastUtil.showToast(error.getErrorDescription())
                    } else {
                        if (!TextUtils.isEmpty(response.getBody()) && response.isJsonResponse) {
                            val body = response.getBody()
                            val jsonObject = JSONObject(body)
                            // optString gives an empty string when "message" is absent, which
                            // leads to the generic text.
                            if (!TextUtils.isEmpty(jsonObject.optString("message"))) {
                                ToastUtil.showToast(jsonObject.optString("message"))
                            } else {
                                ToastUtil.showToast("登录失败")
                            }
                        } else {
                            ToastUtil.showToast("登录失败")
                        }
                    }
                }
            }
        } catch (e: Exception) {
            activity?.runOnUiThread {
                loadingDialog!!.dismiss()
                // Errors are matched by message substring: host-resolution and connection failures
                // both give the network toast; any other exception or a null message gives the
                // generic one.
                if (e.message != null && e.message!!.contains("Unable to resolve host")) {
                    ToastUtil.showToast("请求失败,请检查网络环境")
                } else if (e.message != null && e.message!!.contains("Failed to connect to")) {
                    ToastUtil.showToast("请求失败,请检查网络环境")
                } else {
                    ToastUtil.showToast("其它错误")
                }
            }
        }
    }

    /**
     * Loads the profile through TokenManager with this fragment and a refresh listener; on success
     * it copies the profile into the session and then calls getAccountType with the same dialog.
     */
    private fun getUserInfo(loadingDialog: LoadingDialog?) {
        TokenManager.request(
            ApiClient.retrofit().getUserInfo(), object :
                ApiCallback<UserInfoBean, Response<UserInfoBean>>() {
                override fun onSuccess(userInfo: UserInfoBean) {
                    // Null code lists are replaced with empty ones, so the stored model holds a
                    // list for both fields.
                    if (userInfo.businessCode == null) {
                        userInfo.businessCode = ArrayList<String>()
                    }
                    if (userInfo.businessCodeSign == null) {
                        userInfo.businessCodeSign = ArrayList()
                    }
                    val userSession = UserSession.getUserInfo()
                    // Stamps the fetch time in epoch milliseconds before the profile fields are
                    // copied into the session.
                    userSession.LAST_REFRESH_TIME = System.currentTimeMillis()
                    userSession.userInfoModel = userInfo
                    userSession.USER_IS_AUTH = userInfo.realNameStatus
                    userSession.USER_SETTLE_STATUS = userInfo.settleStatus
                    userSession.IS_PUSH = userInfo.isPush
                    userSession.HOT_LINE = userInfo.hotLine
                    userSession.ROLE = userInfo.role
                    userSession.AGENT_NO = userInfo.agentNo
                    userSession.LEVEL = userInfo.level
                    userSession.INVOICE = userInfo.invoice
                    userSession.AGENCY_NO = userInfo.agencyNo
                    userSession.PARENT_AGENT_NO = userInfo.parentAgentNo
                    getAccountType(loadingDialog)
                }

                // Undoes the login: shows the message if any, resets the cache keyed by the saved
                // phone, removes the alias and clears personal session data, leaving the user on
                // this screen.
                override fun onFailure(msg: String?) {
                    if (!TextUtils.isEmpty(msg)) {
                        ToastUtil.showToast(msg!!)
                    }
                    //缓存全部被清除
                    AppContext.resetCache(UserSession.getUserInfo().telePhone)
                    UserSession.getUserInfo().delAlias()
                    //清除所有与用户个人相关的数据
                    UserSession.getUserInfo().clear()
                    if (loadingDialog != null) {
                        loadingDialog!!.dismiss()
                    }
                }

                override fun onFinish() {}
            }, this, object : RefreshListener {
                // The dialog is dismissed here only when hasMore is false.
                override fun onRefreshBack(hasMore: Boolean) {
                    if (!hasMore) {
                        loadingDialog!!.dismiss()
                    }
                }
            }
        )
    }

    private fun getAccountType(loadingDialog: LoadingDialog?) {
        TokenManager.request(
            ApiClient.retrofitUser().getAccountType(),
            object :
                ApiCallback<JsonObject, Response<JsonObject>>() {
                // Expects an "accountType" string in the response; it is stored in the session and
                // persisted in the cache under the same key.
                override fun onSuccess(jsonObject: JsonObject) {
                    loadingDialog?.dismiss()
                    val userSession = UserSession.getUserInfo()
                    userSession.accountType = jsonObject["accountType"].asString
                    CacheUtil.getInstance().setProperty(
                        "accountType",
                        userSession.accountType
                    )
                    // A session with no agent number has its login flag reset, even though the
                    // rest of the success path still runs.
                    if (TextUtils.isEmpty(userSession.AGENT_NO) && userSession.isLoginStatus) {
                        userSession.isLoginStatus = false
                    }
                    // The AppReserved event is posted with a 500 ms delay, and only when
                    // MainActivity is already on top.
                    if (AppContext.getTopActivity() is MainActivity) {
                        EventBus.getInstance().postDelayed2(AppReserved(), 500)
                    }
                    ToastUtil.showCenterToast("登录成功")
                    CacheUtil.getInstance().setProperty("remberPhone", userSession.telePhone)
                    if (AppContext.getTopActivity() is MainActivity) {
                        //当前顶层就是主界面，直接pop关闭自己 不须要新建 MainActivity
                        pop()
                    } else {
                        // Otherwise a new MainActivity is started and the host activity is
                        // finished, so Back does not lead to the login screens.
                        activity!!.startActivity(Intent(getActivity(), MainActivity::class.java))
                        activity!!.finish()
                    }
                }

                // Same rollback as the user-info failure: cache reset, alias removed, session
                // cleared and dialog dismissed.
                override fun onFailure(msg: String?) {
                    ToastUtil.showToast(msg)
                    //缓存全部被清除
                    AppContext.resetCache(UserSession.getUserInfo().telePhone)
                    UserSession.getUserInfo().delAlias()
                    //清除所有与用户个人相关的数据
                    UserSession.getUserInfo().clear()
                    loadingDialog?.dismiss()
                }

                // Dismisses the dialog once more after success or failure; the ?. call skips it
                // when no dialog was created.
                override fun onFinish() {
                    loadingDialog?.dismiss()
                }
            },
            this,
            object : RefreshListener {
                override fun onRefreshBack(hasMore: Boolean) {
                }
            }
        )

    }

    override fun doAfterAnim() {

    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

}
