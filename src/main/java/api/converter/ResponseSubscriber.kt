/*
 * Wraps an RxJava subscriber of Retrofit responses so that subclasses get onSuccess for a 200
 * response with a body, or onFailure with a code and a message to show the user, and then
 * onFinish. onNext sorts each response by its HTTP code. onError turns an HttpException, a message
 * holding JSON, or any other throwable into one onFailure call. A 401 on either path starts a
 * token refresh in the background. That refresh runs on the single-thread executor held by
 * TokenManager and reports back on the top activity's UI thread. mFinished records that onError
 * has already run onFinish.
 */
package api.converter

import android.content.pm.PackageManager
import android.text.TextUtils
import app.util.AppContext
import app.util.ToastUtil
import app.util.UserSession
import com.fenvetix.lib.util.CacheUtil
import com.fenvetix.lib.util.constants.RouterPaths
import com.fenvetix.wtb.auth2.OAuth2Client
import com.fenvetix.wtb.router.IAppRouter
import com.fenvetix.wtb.router.RouterUtil
import java.io.IOException
import java.util.concurrent.Executors
import java.util.regex.Pattern
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Response
import retrofit2.adapter.rxjava.HttpException
import rx.Subscriber

/**
 * observable请求订阅封装
 */

abstract class ResponseSubscriber<T, M : Response<T>> constructor(private var mEncode: Boolean) :
    Subscriber<M>() {
    /**
     * Set only by onError; onCompleted checks it so that onFinish is not called a second time
     * after an error.
     */
    private var mFinished = false

    /**
     * Refreshes the access token in the background using the cached refresh token. Unlike
     * TokenManager.refreshTokenAsync, it takes no listener and does not first check expiry, and it
     * reports failure through goLogin, a toast or onFailure.
     */
    private fun refreshToken() {
        // The welcome screen is skipped.
        if (AppContext.topActivity?.javaClass?.name == "com.fenvetix.ytk.ui.login.WelcomeActivity") {
            // 欢迎页不做刷新处理
            return
        }
        // With no cached refresh token there is nothing to send, so no request is made.
        if (TextUtils.isEmpty(
                CacheUtil.getInstance().getProperty("refreshToken")
            )
        ) {
            // 已经退出或未登录
            return
        }
        // Creates the executor shared with TokenManager on first use; its single worker runs
        // refreshes from both classes one at a time, in the order they were submitted.
        if (TokenManager.executor == null) {
            TokenManager.executor = Executors.newSingleThreadExecutor()
        }
        TokenManager.executor!!.execute(object : Runnable {
            override fun run() {
                try {
                    val router = RouterUtil.get(RouterPaths.CLASS_APP) as IAppRouter
                    // A blocking OAuth2 refresh-token call, which is why it runs on the executor
                    // thread and not on the caller's thread.
                    val response = OAuth2Client.Builder(
                        router.getClientID(),
                        router.getClientSecret(),
                        router.getAuth2Api()
                    )
                        .okHttpClient(
                            (RouterUtil.get(RouterPaths.CLASS_APP) as IAppRouter)
                                .getApiClient() as OkHttpClient
                        )
                        .build()
                        .refreshAccessToken(
                            CacheUtil.getInstance().getProperty(
                                "refreshToken"
                            )
                        )
                    // On success the response is saved to UserSession, and no callback on this
                    // subscriber follows.
                    if (response.isSuccessful) {
                        UserSession.userInfo.save(response)
                    } else {
                        val error = response.oAuthError
                        // Needs a top activity: if there is none, the !! throws inside the try,
                        // and the catch below then skips its UI post.
                        AppContext.topActivity!!.runOnUiThread(object : Runnable {
                            override fun run() {
                                // A 400 or a 401 from the token endpoint sends the user to login
                                // with the same message; any other failure only shows a toast.
                                if (response.code != null && response.code == 401) {
                                    (RouterUtil.get(RouterPaths.CLASS_APP) as IAppRouter).goLogin(
                                        "登录状态失效,请重新登录"
                                    )
                                } else if (response.code != null && response.code == 400) {
                                    (RouterUtil.get(RouterPaths.CLASS_APP) as IAppRouter).goLogin(
                                        "登录状态失效,请重新登录"
                                    )
                                } else if (error != null && !TextUtils.isEmpty(error.errorDescription)) {
                                    val description = error.errorDescription
                                    // The server's description is shown only if it starts with a
                                    // Chinese character. For example, an English "invalid_grant"
                                    // description shows the fixed fallback toast instead.
                                    if (checkExceptionStartWithChar(description)) {
                                        ToastUtil.showToast(error.errorDescription)
                                    } else {
                                        ToastUtil.showToast("token刷新失败")
                                    }
                                } else if (!TextUtils.isEmpty(response.body) && response.isJsonResponse) {
                                    val msg = JSONObject(response.body)
                                    val message = msg.optString("message")
                                    if (checkExceptionStartWithChar(message)) {
                                        ToastUtil.showToast(msg.optString("message"))
                                    } else {
                                        ToastUtil.showToast("token刷新失败")
                                    }
                                }
                            }
                        })
                    }
                } catch (e: Exception) {
                    // Exceptions from the refresh (casting, network, parsing) become onFailure
                    // with code -1. A null exception message produces no callback.
                    AppContext.topActivity?.runOnUiThread(object : Runnable {
                        override fun run() {
                            val message = e.message
                            if (message != null) {
                                if (checkExceptionStartWithChar(message)) {
                                    onFailure(-1, message)
                                } else {
                                    onFailure(-1, "网络或数据异常")
                                }
                            }
                        }
                    })

                }
            }
        })
    }

    /**
     * On the normal path this runs after onNext, so onFinish follows onSuccess or onFailure once;
     * after onError it is skipped.
     */
    override fun onCompleted() {
        if (!mFinished) {
            onFinish()
        }
    }

    override fun onError(e: Throwable?) {
        // An HTTP error keeps its status code. A 401 also starts a refresh and replaces the
        // message passed to the subclass with a fixed one.
        if (e is HttpException) {
            var code = e.code()
            var msg = e.message
            if (code == 401) {
                // token失效,重新刷新或退出
                refreshToken()
                msg = "登录验证中"
            }
            onFailure(code, msg)
        } else {
            // Other throwables are read as JSON in their message. When there is a "status" field,
            // it becomes the code; otherwise the code is -1. For example,
            // {"status":403,"message":"<Chinese text>"} gives onFailure(403, that text), while an
            // English message keeps 403 but uses the fixed text.
            try {
                val message = e!!.message
                val json = JSONObject(message)
                if (json.opt("status") != null) {
                    val text = json.optString("message", e.message)
                    if (!TextUtils.isEmpty(text)) {
                        if (checkExceptionStartWithChar(text)) {
                            onFailure(json.optInt("status"), json.optString("message", e.message))
                        } else {
                            onFailure(json.optInt("status"), "网络或数据异常")
                        }
                    } else {
                        onFailure(json.optInt("status"), "网络或数据异常")
                    }
                } else {
                    val text = json.optString("message", e.message)
                    if (!TextUtils.isEmpty(text)) {
                        if (checkExceptionStartWithChar(text)) {
                            onFailure(-1, json.optString("message", e.message))
                        } else {
                            onFailure(-1, "网络或数据异常")
                        }
                    } else {
                        onFailure(-1, "网络或数据异常")
                    }
                }
            } catch (error: Throwable) {
                if (!TextUtils.isEmpty(error.message)) {
                    val message = error.message
                    if (checkExceptionStartWithChar(message!!)) {
                        onFailure(-1, error.message)
                    } else {
                        onFailure(-1, "网络或数据异常")
                    }
                } else {
                    onFailure(-1, "网络或数据异常")
                }
            }
        }

        // Set before onFinish so that a later onCompleted does not call onFinish again.
        mFinished = true
        onFinish()
    }

    /**
     * Only a 200 with a non-null body counts as success. A 204, or a 200 with no body, has no
     * errorBody either, so it ends in the final onError fallback.
     */
    override fun onNext(m: M) {
        if (m.code() == 200 && m.body() != null) {
            onSuccess(m)
        } else if (m.code() == 401) {
            // A 401 only starts a refresh; this call reports no onFailure, and the refresh reports
            // its own outcome.
            refreshToken()
        } else if (m.code() == 502) {
            onFailure(502, "服务器异常")
        } else if (m.errorBody() != null) {
            val errorBody: ResponseBody? = m.errorBody()

            // byteString() reads the whole error body, so the body can be read only this once.
            val byteString = if (errorBody != null) errorBody.byteString() else null
            if (byteString != null) {
                val content: String = byteString.utf8()
                val msg = JSONObject(content).optString("message")
                if (!TextUtils.isEmpty(msg)) {
                    onFailure(m.code(), msg)
                } else if (checkExceptionStartWithChar(content)) {
                    // Handing the content to onError means the failure is reported through
                    // onFailure, mFinished is set and onFinish runs.
                    onError(Throwable(content))
                } else {

                    onError(Throwable("网络或数据异常"))
                }

            } else {
                onError(Throwable("网络或数据异常"))
            }
        } else {
            onError(Throwable("网络或数据异常"))
        }
    }

    /**
     * Runs once when a request ends, after onSuccess or onFailure.
     */
    abstract fun onFinish()

    @Throws(PackageManager.NameNotFoundException::class, IOException::class, JSONException::class)
    abstract fun onSuccess(response: M)

    /**
     * code is the HTTP status, the JSON "status" value, or -1 when no code is known; msg may be
     * null.
     */
    abstract fun onFailure(code: Int, msg: String?)

    private fun checkExceptionStartWithChar(words: String): Boolean {
        //验证是否以中文开头
        if (words.isEmpty()) {
            return false
        }
        val p = Pattern.compile("[\\u4e00-\\u9fa5]")
        val m = p.matcher(words[0].toString())
        return m.matches()
    }
}
