/*
 * Builds a bottom-sheet panel that switches the app's backend at runtime by rewriting the shared
 * ApiService.Companion fields and the properties of the current Environment value. A two-row list
 * switches between the two preset environments. Text fields override the API base or the web base,
 * or open a custom link, and other buttons clear caches, copy the access token or the top
 * fragment's web path, or open a capture screen. Most actions that change settings dismiss the
 * sheet and then call the optional EnvironmentCallback, which the host sets through setCallback.
 * CacheUtil's "mode" and "localUrl" properties record what was chosen.
 */
package com.fenvetix.ytk.dialog

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.ding.ytk.internal.ui.CaptureInfoActivity
import com.google.android.material.bottomsheet.BaseBottomSheetDialogFragment
import com.fenvetix.lib.util.CacheUtil
import com.fenvetix.lib.util.constants.RouterPaths
import com.fenvetix.wtb.router.IAppRouter
import com.fenvetix.ytk.R
import com.fenvetix.ytk.adapter.EnvironmentAdapter
import com.fenvetix.ytk.api.ApiClient
import com.fenvetix.ytk.api.ApiService
import com.fenvetix.ytk.api.Environment
import com.fenvetix.ytk.entity.EnvironmentBean
import com.fenvetix.ytk.listener.EnvironmentCallback
import com.fenvetix.ytk.ui.login.WelcomeActivity
import com.velrorio.base.BaseFragment
import com.velrorio.base.basic.WebFragment
import com.velrorio.base.customview.ClearEditText

import app.util.AppContext
import app.util.ToastUtil
import app.util.UserSession
import app.callback.ViewBinder

import support.cache.CacheManager
import support.cache.CacheStore

import java.net.URL

import me.yokeyword.fragmentation.SupportFragment

class EnvironmentDialog : BaseBottomSheetDialogFragment() {
    /**
     * Optional listener told after an action completes; null means nobody is notified, and every
     * call site checks for null before invoking it.
     */
    private var mDialogCallback: EnvironmentCallback? = null


    /**
     * Stores the listener and returns the dialog itself so the call can be chained; a later call
     * replaces the earlier listener.
     */
    fun setCallback(dialogCallback: EnvironmentCallback): EnvironmentDialog {
        this.mDialogCallback = dialogCallback
        return this

    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_environment
    }

    /**
     * Wires every control once when the view is created; settings live in ApiService.Companion and
     * the Environment value, not in the dialog, so each opening shows whatever the last action
     * wrote.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        //选择环境
        val mList: MutableList<EnvironmentBean?> = ArrayList()
        // Row order matters: position 0 is production and position 1 is test, and the click
        // handler below picks the environment by that index, not by the bean's contents.
        var mBean = EnvironmentBean()
        mBean.name = "生产环境:"
        mBean.value = Environment.PRODUCT.path
        // The checkmark follows equality with each preset; if the current server object matches
        // neither preset, no row is checked.
        mBean.checked =
            ApiService.Companion.API_SERVER_URL == Environment.PRODUCT
        mList.add(mBean)

        mBean = EnvironmentBean()
        mBean.name = "测试环境:"
        mBean.value = Environment.DEV_OUTER.path
        mBean.checked =
            ApiService.Companion.API_SERVER_URL == Environment.DEV_OUTER
        mList.add(mBean)


        val mRecyclerView: RecyclerView = view.findViewById(R.id.recycler_view)
        mRecyclerView.layoutManager = LinearLayoutManager(context)
        // The binder runs for each row and force-unwraps both bean and view, so the adapter must
        // not pass null for either.
        mRecyclerView.adapter = EnvironmentAdapter(mList,R.layout.item_enviroment,
            object : ViewBinder<EnvironmentBean?> {
                override fun onBindView(bean: EnvironmentBean?, view: View?, i: Int) {
                    val tv_name: TextView = view!!.findViewById(R.id.tv_name)
                    val tv_value: TextView = view.findViewById(R.id.tv_value)
                    val iv_checked: ImageView = view.findViewById(R.id.iv_checked)
                    tv_name.text = bean!!.name
                    tv_value.text = bean.value
                    iv_checked.visibility =
                        if (bean.checked) View.VISIBLE else View.GONE
                    // A click dismisses the sheet first, then switches only when the tapped
                    // environment is not the current object by identity; tapping the active one
                    // only shows an error toast.
                    view.setOnClickListener {
                        dismiss()
                        if (i == 0) {
                            //生产环境

                            if (ApiService.Companion.API_SERVER_URL !== Environment.PRODUCT) {
                                // Switching replaces the server object and rebuilds the OAuth
                                // base. The token and forced-logout addresses must be recomputed
                                // after OAUTH_URL, or they would keep the previous host.
                                ApiService.Companion.API_SERVER_URL = Environment.PRODUCT
                                ApiService.Companion.OAUTH_URL = "https://api.prod.example/auth/"
                                ApiService.Companion.API_OAUTH_2 = ApiService.Companion.OAUTH_URL + "oauth/token"
                                ApiService.Companion.API_OAUTH_2_LOGOUT = ApiService.Companion.OAUTH_URL + "logout/force/logout"

                                // The stored mode lets the selection be read back from CacheUtil;
                                // the router then sends the user to login, and the callback fires
                                // only when the top activity is WelcomeActivity.
                                CacheUtil.getInstance().setProperty("mode", "pro")
                                val mRouter=com.fenvetix.wtb.router.RouterUtil.get(RouterPaths.CLASS_APP) as IAppRouter
                                mRouter.goLogin()
                                if (AppContext.getTopActivity() is WelcomeActivity) {
                                    if (mDialogCallback != null) {
                                        mDialogCallback!!.onEnvironmentCallback()
                                    }
                                }
                            } else {
                                ToastUtil.showErrorToast("当前已经是生产环境")

                            }
                        } else {
                            //开发环境
                            if (ApiService.Companion.API_SERVER_URL !== Environment.DEV_OUTER) {
                                // Same steps as the production branch, using the test values and
                                // storing mode dev.
                                ApiService.Companion.API_SERVER_URL = Environment.DEV_OUTER
                                ApiService.Companion.OAUTH_URL = "https://api.test.example/sit/htkauth/"
                                ApiService.Companion.API_OAUTH_2 = ApiService.Companion.OAUTH_URL + "oauth/token"
                                ApiService.Companion.API_OAUTH_2_LOGOUT = ApiService.Companion.OAUTH_URL + "logout/force/logout"

                                com.fenvetix.lib.util.CacheUtil.getInstance().setProperty("mode", "dev")
                                val mRouter=com.fenvetix.wtb.router.RouterUtil.get(RouterPaths.CLASS_APP) as IAppRouter
                                mRouter.goLogin()
                                if (AppContext.getTopActivity() is WelcomeActivity) {
                                    if (mDialogCallback != null) {
                                        mDialogCallback!!.onEnvironmentCallback()
                                    }
                                }
                            } else {
                                ToastUtil.showErrorToast("当前已经是测试环境")
                            }
                        }
                    }
                }
            })

        // Prefills the API override field with the override saved on the current environment, if
        // there is one.
        val et_serve_local: ClearEditText = view.findViewById(R.id.et_serve_local)
        if (!TextUtils.isEmpty(ApiService.Companion.API_SERVER_URL.localServeUrl)) {
            et_serve_local.setText(ApiService.Companion.API_SERVER_URL.localServeUrl)
        }

        view.findViewById<TextView>(R.id.tv_clear).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                // Clears both caches together and leaves the sheet open; neither dismiss nor the
                // callback runs here.
                CacheManager.getInstance().clear()
                CacheStore.save(null)
                ToastUtil.showCenterToast("清除成功")
            }
        })

        val tv_serve_ok: TextView = view.findViewById(R.id.tv_serve_ok)
        tv_serve_ok.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                // An empty field undoes a local override. All four endpoint fields and the OAuth
                // addresses return to the current environment's defaults, localServeUrl is cleared,
                // and Retrofit is rebuilt so the restored base is used.
                if (TextUtils.isEmpty(et_serve_local!!.getText().toString())) {
                    // The defaults restored depend on the current environment: the production
                    // object gets the production endpoints, and any other value gets the test
                    // endpoints.
                    val mApiServerUrl=ApiService.Companion.API_SERVER_URL
                    if (mApiServerUrl == Environment.PRODUCT) {
                        mApiServerUrl.path = "https://api.example/api/"
                        mApiServerUrl.registerPath = "https://api.example/registration/"
                        mApiServerUrl.wsmsdApi = "https://api.example/htkaccount/"
                        mApiServerUrl.tkApi = "https://api.example/"
                        ApiService.Companion.OAUTH_URL = "https://api.prod.example/auth/"
                    } else {
                        mApiServerUrl.path = "https://test-api.example/sit/htk-api/"
                        mApiServerUrl.registerPath = "https://test-api.example/sit/htkregistration/"
                        mApiServerUrl.wsmsdApi = "https://test-api.example/sit/htk/account/"
                        mApiServerUrl.tkApi = "https://test-api.example/sit/"
                        ApiService.Companion.OAUTH_URL = "https://api.test.example/sit/htkauth/"
                    }
                    ApiService.Companion.API_OAUTH_2 = ApiService.Companion.OAUTH_URL + "oauth/token"
                    ApiService.Companion.API_OAUTH_2_LOGOUT = ApiService.Companion.OAUTH_URL + "logout/force/logout"
                    mApiServerUrl.localServeUrl = ""
                    ApiClient.retrofitCreate()
                    this@EnvironmentDialog.dismiss()
                    if (mDialogCallback != null) {
                        mDialogCallback!!.onEnvironmentCallback()
                    }
                    return
                }

                // Any non-empty entry shorter than 10 characters is rejected before parsing; for
                // example, a 9-character entry shows the error toast and changes nothing.
                if (et_serve_local!!.getText().toString().length < 10) {
                    ToastUtil.showErrorToast("请输入正确的地址")
                    return
                }

                try {
                    val mApiServerUrl=ApiService.Companion.API_SERVER_URL
                    mApiServerUrl.localServeUrl = et_serve_local!!.getText().toString()
                    // Constructing URL throws on a malformed address, and the catch below shows
                    // the exception message. localServeUrl is assigned one line earlier, so it
                    // keeps the rejected text, but the base and OAuth URLs stay as they were.
                    URL(et_serve_local!!.getText().toString()).authority
                    // Every endpoint comes from the entered base by plain concatenation: for a
                    // base B, wsmsdApi is B plus account/, registerPath is B plus registration/,
                    // and OAUTH_URL is B plus htkauth/, from which the token and logout addresses
                    // follow.
                    mApiServerUrl.path = mApiServerUrl.localServeUrl
                    mApiServerUrl.wsmsdApi = mApiServerUrl.localServeUrl + "account/"
                    mApiServerUrl.tkApi = mApiServerUrl.localServeUrl
                    mApiServerUrl.registerPath = mApiServerUrl.localServeUrl + "registration/"
                    ApiService.Companion.OAUTH_URL = mApiServerUrl.localServeUrl + "htkauth/"
                    ApiService.Companion.API_OAUTH_2 = ApiService.Companion.OAUTH_URL + "oauth/token"
                    ApiService.Companion.API_OAUTH_2_LOGOUT = ApiService.Companion.OAUTH_URL + "logout/force/logout"

                    this@EnvironmentDialog.dismiss()
                    // Retrofit is rebuilt after all fields are written so the new base takes
                    // effect; the callback runs last.
                    ApiClient.retrofitCreate()
                    if (mDialogCallback != null) {
                        mDialogCallback!!.onEnvironmentCallback()
                    }

                } catch (e: Exception) {
                    ToastUtil.showErrorToast(e.message!!)
                }
            }
        })



        // Prefills from the stored localUrl property, falling back to a scheme-only default when
        // nothing is saved.
        val et_local: ClearEditText = view.findViewById(R.id.et_local)
        et_local.setText(
            com.fenvetix.lib.util.CacheUtil.getInstance().getProperty<String>("localUrl", "http://")
        )
        view.findViewById<TextView>(R.id.tv_ok).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                // Empty input restores the preset web and dsWeb bases for the current environment,
                // resets mode to plain pro or dev and clears the stored localUrl.
                if (TextUtils.isEmpty(et_local!!.getText().toString())) {
                    if (ApiService.Companion.API_SERVER_URL == Environment.PRODUCT) {
                        ApiService.Companion.API_SERVER_URL
                            .webPath = "https://web.prod.example/"
                        ApiService.Companion.API_SERVER_URL
                            .dsWebPath = "https://front.prod.example/dsbx/index.html#/"
                        CacheUtil.getInstance().setProperty("mode", "pro")
                    } else {
                        ApiService.Companion.API_SERVER_URL
                            .webPath = "https://static.test.example/"
                        ApiService.Companion.API_SERVER_URL
                            .dsWebPath = "https://front.test.example/dsbx/index.html#/"
                        CacheUtil.getInstance().setProperty("mode", "dev")
                    }
                    CacheUtil.getInstance().setProperty("localUrl", "")
                    this@EnvironmentDialog.dismiss()
                    if (mDialogCallback != null) {
                        mDialogCallback!!.onEnvironmentCallback()
                    }
                    return
                }

                if (et_local!!.getText().toString().length < 10) {
                    ToastUtil.showErrorToast("请输入正确的地址")
                    return
                }
                // A local web override is recorded by storing pro-local or dev-local, so the mode
                // shows both the environment and that a local web base is active.
                if (ApiService.Companion.API_SERVER_URL == Environment.PRODUCT) {
                    CacheUtil.getInstance().setProperty("mode", "pro-local")
                } else {
                    CacheUtil.getInstance().setProperty("mode", "dev-local")
                }
                // Unlike the API override, this text is never parsed as a URL; only the length
                // check guards it before it is persisted.
                CacheUtil.getInstance().setProperty("localUrl", et_local!!.getText().toString())

                // Both web bases take the same entered value unchanged, with no per-service
                // segment appended.
                ApiService.Companion.API_SERVER_URL.webPath = et_local!!.getText().toString()
                ApiService.Companion.API_SERVER_URL.dsWebPath = et_local!!.getText().toString()
                this@EnvironmentDialog.dismiss()
                if (mDialogCallback != null) {
                    mDialogCallback!!.onEnvironmentCallback()
                }
            }
        })

        //输入自定义的url
        val et_custom: ClearEditText = view.findViewById(R.id.et_custom)
        // Prefills the custom link field from the value saved on the current environment.
        if (!TextUtils.isEmpty(ApiService.Companion.API_SERVER_URL.customUrl)) {
            et_custom.setText(ApiService.Companion.API_SERVER_URL.customUrl)
        }
        view.findViewById<TextView>(R.id.tv_custom).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                // Empty input clears the saved custom link and notifies the listener without
                // opening anything.
                if (TextUtils.isEmpty(et_custom!!.getText().toString())) {
                    ApiService.Companion.API_SERVER_URL.customUrl = ""
                    this@EnvironmentDialog.dismiss()
                    if (mDialogCallback != null) {
                        mDialogCallback!!.onEnvironmentCallback()
                    }
                    return
                }

                if (et_custom!!.getText().toString().length < 10) {
                    ToastUtil.showErrorToast("请输入正确的地址")
                    return
                }
                // The link is saved on the environment, then opened in a WebFragment started from
                // the top activity's top fragment, which must be a SupportFragment for the cast to
                // succeed.
                ApiService.Companion.API_SERVER_URL.customUrl = et_custom!!.getText().toString()
                val m_bundle = Bundle()
                m_bundle.putString(
                    "key_web_title",
                    "自定义链接"
                )
                m_bundle.putString(
                    "keyWebUrl",
                    ApiService.Companion.API_SERVER_URL.customUrl
                )
                WebFragment.Companion.startForResult(
                    AppContext.getTopActivity()!!
                        .getTopFragment() as SupportFragment, m_bundle
                )
                this@EnvironmentDialog.dismiss()
                if (mDialogCallback != null) {
                    mDialogCallback!!.onEnvironmentCallback()
                }
            }
        })

        //token
        val tvToken: TextView = view.findViewById(R.id.tv_token)
        // Shows the logged-in user's access token when one exists; the copy handler reads the text
        // back from the view, so it copies whatever is displayed.
        if (!TextUtils.isEmpty(UserSession.userInfo.accessToken)) {
            tvToken.text = UserSession.userInfo.accessToken
        }
        view.findViewById<TextView>(R.id.tv_copy).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                // Empty text is taken to mean no one is logged in, and the error toast is shown
                // instead of copying.
                if (!TextUtils.isEmpty(tvToken!!.getText().toString())) {
                    val cm =
                        context!!.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    // The clip label is null; only the token text is placed on the clipboard.
                    cm.setPrimaryClip(ClipData.newPlainText(null, tvToken!!.getText().toString()))
                    ToastUtil.showCenterToast("已复制到剪切板")
                    this@EnvironmentDialog.dismiss()
                    if (mDialogCallback != null) {
                        mDialogCallback!!.onEnvironmentCallback()
                    }
                } else {
                    ToastUtil.showErrorToast("请登录后获取")
                }
            }
        })

        view.findViewById<TextView>(R.id.tv_capture).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                // Uses the top activity as the Intent context; this action dismisses the sheet
                // without notifying the listener.
                startActivity(Intent(AppContext.getTopActivity(), CaptureInfoActivity::class.java))
                this@EnvironmentDialog.dismiss()
            }

        })

        val tv_path: TextView = view!!.findViewById(R.id.tv_path)
        // The top fragment must be a BaseFragment for this cast; its getWebPath result is shown,
        // and the whole parent row is hidden when that result is empty.
        tv_path.text = (AppContext.getTopActivity()!!.getTopFragment() as BaseFragment<*, *>)
            .getWebPath()
        if (TextUtils.isEmpty((tv_path!!.getText() as String).toString())) {
            (tv_path.parent as View).visibility = View.GONE
        }
        view.findViewById<TextView>(R.id.tv_path_copy).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                // Does nothing when the path is empty; that row is already hidden in that case, so
                // this is a second guard.
                if (!TextUtils.isEmpty((tv_path!!.getText() as String).toString())) {
                    val cm =
                        context!!.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    cm.setPrimaryClip(ClipData.newPlainText(null, (tv_path!!.getText() as String).toString()))
                    ToastUtil.showCenterToast("已复制到剪切板")
                    this@EnvironmentDialog.dismiss()
                    if (mDialogCallback != null) {
                        mDialogCallback!!.onEnvironmentCallback()
                    }
                }
            }
        })
    }

}
