/*
 * Holds back Rx requests until there is a valid access token, and refreshes that token with an
 * OAuth2 refresh-token grant. The request and execute methods choose the activity or fragment
 * path. Each path subscribes at once when isTokenValid holds. Otherwise it wraps the observable
 * and subscriber in a RefreshListener and queues a TokenRefreshTask on a single-thread executor
 * shared with ResponseSubscriber. The task calls the token endpoint synchronously and posts its
 * result to the main looper, where the wrapper either subscribes or passes the failure to the
 * caller's listener. Expiry is read from UserSession.userInfo.expiresIn, compared as epoch
 * milliseconds.
 */
package api.converter

import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import app.callback.RefreshListener
import app.util.AppContext
import app.util.ToastUtil
import app.util.UserSession
import com.fenvetix.lib.util.CacheUtil
import com.fenvetix.lib.util.constants.RouterPaths
import com.fenvetix.wtb.auth2.OAuth2Client
import com.fenvetix.wtb.auth2.OAuthError
import com.fenvetix.wtb.auth2.OAuthResponse
import com.fenvetix.wtb.router.IAppRouter
import com.fenvetix.wtb.router.RouterUtil
import com.velrorio.base.BaseActivity
import com.velrorio.base.BaseFragment
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import okhttp3.OkHttpClient
import org.json.JSONObject
import retrofit2.Response
import rx.Observable
import rx.Subscriber

/**
 * 令牌管理
 *
 */

class TokenManager {

    companion object TokenHelper {
        /**
         * Created on first use by refreshTokenAsync or by ResponseSubscriber; its single worker
         * means refresh tasks never overlap.
         */
        var executor: ExecutorService? = null

        /**
         * Returns the companion itself, so callers can reach it as TokenManager.helper.
         */
        val helper get() = this

        /**
         * The two request overloads and execute only pick a path; the listener is told only when a
         * refresh fails.
         */
        fun <T> request(
            observable: Observable<Response<T>>, callback: Subscriber<Response<T>>,
            fragment: BaseFragment<*, *>, listener: RefreshListener? = null
        ) = subscribeForFragment(observable, callback, fragment, listener)

        fun <T> request(
            observable: Observable<Response<T>>, callback: Subscriber<Response<T>>,
            activity: BaseActivity, listener: RefreshListener? = null
        ) = subscribeForActivity(observable, callback, activity, listener)

        fun <T> execute(
            observable: Observable<Response<T>>, callback: Subscriber<Response<T>>,
            fragment: BaseFragment<*, *>, listener: RefreshListener? = null
        ) = subscribeForFragment(observable, callback, fragment, listener)

        fun configureClient(client: OkHttpClient.Builder) {
            // 不做额外配置
        }

        fun <M> subscribeForActivity(
            observable: Observable<Response<M>>,
            subscriber: Subscriber<Response<M>>,
            activity: BaseActivity, listener: RefreshListener?
        ) {
            // Reading isTokenValid may queue a background refresh when expiry is close, while this
            // request still subscribes at once.
            if (isTokenValid) {
                // token有效,直接订阅
                activity.addSubscription(observable, subscriber)
            } else {
                // The request waits for a refresh task to report back. If no refresh token is
                // cached, refreshTokenAsync queues nothing, so this callback never runs and the
                // request is never subscribed.
                refreshTokenAsync(
                    ActivityRefreshCallback(
                        activity,
                        observable,
                        subscriber, listener
                    )
                )
            }
        }

        fun <M> subscribeForFragment(
            observable: Observable<Response<M>>,
            subscriber: Subscriber<Response<M>>,
            fragment: BaseFragment<*, *>,
            listener: RefreshListener?
        ) {
            if (isTokenValid) {
                // token有效,直接订阅
                fragment.addSubscription(observable, subscriber)
            } else {
                refreshTokenAsync(
                    FragmentRefreshCallback(
                        fragment,
                        observable,
                        subscriber, listener
                    )
                )
            }
        }

        /**
         * An expiresIn of 0 counts as valid. For example, now+300000 lies inside the 600000 ms
         * window, so a refresh is queued and the result is true. now+900000 gives true with no
         * refresh, and now-1000 gives false.
         */
        val isTokenValid: Boolean
            get() {
                if (UserSession.userInfo.expiresIn != 0L) {
                    if (UserSession.userInfo.expiresIn - System.currentTimeMillis() > 0 && UserSession.userInfo.expiresIn - System.currentTimeMillis() <= 600 * 1000) {
                        refreshTokenAsync(null)
                        return true
                    } else if (UserSession.userInfo.expiresIn - System.currentTimeMillis() <= 0) {
                        return false
                    }
                }
                return true
            }

        /**
         * Synchronized on the companion, so two callers of this method cannot both create an
         * executor.
         */
        @Synchronized
        fun refreshTokenAsync(listener: RefreshListener?) {
            if (TextUtils.isEmpty(
                    CacheUtil.getInstance().getProperty("refreshToken")
                )
            ) {
                // 已经退出或未登录
                return
            }
            if (executor == null) {
                executor = Executors.newSingleThreadExecutor()
            }
            // Each call queues a new task, even when one is already pending. A later task skips
            // the network call if expiresIn by then lies more than 10 minutes ahead.
            executor!!.execute(TokenRefreshTask(listener))
        }

        /**
         * 接口响应刷新令牌回调
         *
         * @param <M> 接口定义的回应泛型
         */
        private class ActivityRefreshCallback<M>(
            private val mActivity: BaseActivity,
            private val mObservable: Observable<Response<M>>,
            private val mSubscriber: Subscriber<Response<M>>,
            private val mListener: RefreshListener?
        ) : RefreshListener {

            /**
             * Runs on the main thread. A successful refresh replays the original subscription; a
             * failed one drops the request and tells only the caller's listener.
             */
            override fun onRefreshBack(isTokenValid: Boolean) {
                if (isTokenValid) {
                    mActivity.addSubscription(mObservable, mSubscriber)
                } else {
                    mListener?.onRefreshBack(isTokenValid)
                }
            }
        }

        /**
         * 接口响应刷新令牌回调
         *
         * @param <M> 接口定义的回应泛型
         */
        private class FragmentRefreshCallback<M>(
            private val mFragment: BaseFragment<*, *>,
            private val mObservable: Observable<Response<M>>,
            private val mSubscriber: Subscriber<Response<M>>,
            private val mListener: RefreshListener?
        ) : RefreshListener {

            /**
             * Same as the activity callback, but it subscribes through the fragment.
             */
            override fun onRefreshBack(isTokenValid: Boolean) {
                if (isTokenValid) {
                    mFragment.addSubscription(mObservable, mSubscriber)
                } else {
                    mListener?.onRefreshBack(isTokenValid)
                }
            }
        }

        /**
         * 令牌刷新任务
         * 同步接口调用
         */
        private class TokenRefreshTask(private val mRefreshListener: RefreshListener?) : Runnable {
            /**
             * Runs on the executor thread; every listener call is posted to the main looper.
             */
            override fun run() {
                try {
                    // More than 600000 ms (10 minutes) of remaining validity means no refresh is
                    // needed, for example because an earlier queued task already saved a new
                    // token.
                    if (UserSession.userInfo.expiresIn != 0L && UserSession.userInfo.expiresIn - System.currentTimeMillis() > 600 * 1000) {
                        // 本地缓存有效，以前做了刷新处理，不在刷新，直接回调
                        Handler(Looper.getMainLooper()).post { mRefreshListener?.onRefreshBack(true) }
                        return
                    }
                    val router = RouterUtil.get(RouterPaths.CLASS_APP) as IAppRouter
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
                    // Saving and notifying happen in the same main-thread post, so a replayed
                    // subscription runs after the new session is stored.
                    if (response.isSuccessful) {
                        Handler(Looper.getMainLooper()).post {
                            UserSession.userInfo.save(response)
                            mRefreshListener?.onRefreshBack(true)
                        }
                    } else {
                        // The listener's failure callback and the UI handling are posted
                        // separately: one to the main looper, the other through the top activity,
                        // which is skipped if there is none.
                        Handler(Looper.getMainLooper()).post { mRefreshListener?.onRefreshBack(false) }
                        val error = response.oAuthError
                        AppContext.topActivity?.runOnUiThread(
                            RefreshFailureHandler(
                                response,
                                error
                            )
                        )
                    }
                } catch (e: Exception) {
                    // Any exception, such as a router cast or network failure, reports false to
                    // the listener along with a generic toast.
                    Handler(Looper.getMainLooper()).post {
                        mRefreshListener?.onRefreshBack(false)
                        ToastUtil.showToast("其他错误")
                    }
                }
            }

            /**
             * Shows a failed token response to the user: a 400 or 401 opens login; otherwise it
             * toasts the OAuth description or the body's "message".
             */
            private class RefreshFailureHandler(
                private val response: OAuthResponse,
                private val error: OAuthError?
            ) : Runnable {
                override fun run() {
                    if (response.code != null && response.code == 401) {
                        (RouterUtil.get(RouterPaths.CLASS_APP) as IAppRouter).goLogin("登录状态失效,请重新登录")
                    } else if (response.code != null && response.code == 400) {
                        (RouterUtil.get(RouterPaths.CLASS_APP) as IAppRouter).goLogin("登录状态失效,请重新登录")
                    } else if (error == null) {
                        ToastUtil.showToast("未知错误")
                    } else if (!TextUtils.isEmpty(error.errorDescription)) {
                        ToastUtil.showToast(error.errorDescription)
                    } else if (!TextUtils.isEmpty(response.body) && response.isJsonResponse) {
                        val msg = JSONObject(response.body)
                        ToastUtil.showToast(msg.optString("message"))
                    }
                }
            }
        }
    }
}
