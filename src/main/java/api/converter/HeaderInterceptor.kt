/*
 * Adds headers to every outgoing OkHttp request before it continues down the chain. Each call
 * copies the request's existing headers, then appends any custom pairs stored through addHeader,
 * then a Bearer Authorization header when a token exists and authEnabled is true, and finally
 * fixed device and app headers. The custom header map is shared by all requests that pass through
 * one instance.
 */
package api.converter

import android.os.Build
import android.text.TextUtils
import app.util.UserSession
import com.fenvetix.lib.util.constants.RouterPaths
import com.fenvetix.wtb.router.IAppRouter
import com.fenvetix.wtb.router.RouterUtil
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import java.util.TreeMap

class HeaderInterceptor : Interceptor {

    /**
     * TreeMap appends custom headers in key order, and calling addHeader again with the same key
     * replaces the stored value instead of adding a second one.
     */
    private val headers = TreeMap<String, String>()

    private var headerEnabled = false
    private var authEnabled = true

    fun addHeader(key: String, value: String) {
        headers[key] = value
    }

    fun setHeaderEnabled(enabled: Boolean) {
        headerEnabled = enabled
    }

    @Throws(Exception::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        var newBuilder: Request.Builder?
        val accessToken = UserSession.userInfo.accessToken
        // An empty or null token, or authEnabled being false, takes this branch with no
        // Authorization header; a token "abc" with authEnabled true goes to the else branch and
        // sends "Authorization: Bearer abc".
        if (TextUtils.isEmpty(accessToken) || !authEnabled) {
            val headersBuilder = originalRequest.headers.newBuilder()
            if (headers.size > 0) {
                // Headers.Builder.add appends, so a name already on the original request ends up
                // carrying two values.
                for ((key, value) in headers) headersBuilder.add(key, value)
            }
            headersBuilder.add("osType", "Android")
            headersBuilder.add("model", Build.MODEL)
            headersBuilder.add("appCode", "YTK")
            headersBuilder.add("appType", "YTK")
            headersBuilder.add("platform", "LKL")
            headersBuilder.add("sysVersion", Build.VERSION.RELEASE)
            // The app router is looked up on every request, so version and channel reflect its
            // current values.
            headersBuilder.add("version", (RouterUtil.get(RouterPaths.CLASS_APP) as IAppRouter).getVersionName())
            headersBuilder.add("channel", (RouterUtil.get(RouterPaths.CLASS_APP) as IAppRouter).getChannel())
            newBuilder = originalRequest.newBuilder().headers(headersBuilder.build())
        } else {
            val headersBuilder = originalRequest.headers.newBuilder()

            if (headers.size > 0) {
                for ((key, value) in headers) headersBuilder.add(key, value)
            }

            if (!TextUtils.isEmpty(UserSession.userInfo.accessToken)) {
                headersBuilder.add("Authorization", "Bearer " + UserSession.userInfo.accessToken)
            }

            headersBuilder.add("osType", "Android")
            headersBuilder.add("model", Build.MODEL)
            headersBuilder.add("appCode", "YTK")
            headersBuilder.add("appType", "YTK")
            headersBuilder.add("platform", "LKL")
            headersBuilder.add("sysVersion", Build.VERSION.RELEASE)
            headersBuilder.add("version", (RouterUtil.get(RouterPaths.CLASS_APP) as IAppRouter).getVersionName())
            headersBuilder.add("channel", (RouterUtil.get(RouterPaths.CLASS_APP) as IAppRouter).getChannel())
            newBuilder = originalRequest.newBuilder().headers(headersBuilder.build())
        }

        return try {
            // Sends the rebuilt request onward; any exception is rethrown to the caller unchanged.
            chain.proceed(newBuilder!!.build())
        } catch (e: Exception) {
            throw e
        }

    }
}
