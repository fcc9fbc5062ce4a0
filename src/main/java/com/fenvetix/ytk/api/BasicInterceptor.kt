/*
 * Adds the app's fixed device headers to every request, plus a Bearer token from UserSession when
 * allowed, and on an HTTP 400 reply clears the stored user and repeats the request once without
 * Authorization. ApiClient installs one on every client it builds: getClient passes needAuth, and
 * the other builders use the default true.
 */
package com.fenvetix.ytk.api

import android.content.Context
import android.os.Build
import android.text.TextUtils
import app.util.AppContext
import app.util.UserSession
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import kotlin.experimental.or

/**
 * 基本拦截器
 */
class BasicInterceptor(needAuth: Boolean = true, private var context: Context? = null) : Interceptor {

    private var isEncrypt: Boolean = false

    /**
     * When false, addHeaders skips the Authorization header for every request.
     */
    private var needAuth = true

    init {
        this.needAuth = needAuth
    }

    fun setEncrypt(isEncrypt: Boolean) {
        this.isEncrypt = isEncrypt
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        // addHeaders returns a new Request, so request still holds the caller's original, which
        // the retry below starts from.
        val response = chain.proceed(addHeaders(request))
        if (isTokenExpired(response)) {

            clearLocalStorage()

            // The retry carries no bearer token: it is built from the original request, with any
            // Authorization header removed.
            request = request.newBuilder()
                    .removeHeader("Authorization")
                    .apply {
                        addCommonHeaders(this)  // 重新添加基础头部信息
                    }
                    .build()

            // 关闭原始响应并发起新请求
            response.close()
            // As an application interceptor it may call proceed twice, but OkHttp needs the first
            // response closed before that; the retry's response is returned as is, even if it is
            // another 400.
            return chain.proceed(request)
        }

        return response
    }

    /**
     * For each index i, the access-token byte is ANDed with i and then ORed with refresh-token
     * char i; at i = 0 the AND gives 0, so byte 0 becomes refreshToken[0]. Both tokens must be
     * non-null and the refresh token at least as long.
     */
    fun getKey(): String {


        val token: String? = UserSession.getUserInfo().accessToken//TODO  凭证作为密钥使用
        val refreshToken: String? = UserSession.getUserInfo().refreshToken


        val bytes = token!!.toByteArray()// 获取凭证字节数组
        val resultLength = bytes.size

        for (i in 0 until resultLength) {
            val ss = bytes[i].toInt().and(i.toByte().toInt()) // 凭证下标位溢出字节

            bytes[i] = ss.toByte().or(refreshToken!![i].toByte()) // 刷新字节和溢出字节进行或运算
        }

        return String(bytes) // 运算结果
    }

    /**
     * 需要Token的接口 添加Header
     */
    private fun addHeaders(request: Request): Request {


        // Any URL containing this path is sent without Authorization, even when a token exists.
        val noauth = request.url.toString().contains("app/version/info")

        val auth = UserSession.getUserInfo().accessToken

        // The Bearer header is added only when the token is non-empty, needAuth is true and the
        // URL is not excluded; otherwise the request gets only the common headers.
        if (!TextUtils.isEmpty(auth) && needAuth && !noauth) {
            val newBuilder = request.newBuilder().header("Authorization", "Bearer $auth")

            addCommonHeaders(newBuilder)
            return newBuilder.build()

        } else {

            val newBuilder = request.newBuilder()

            addCommonHeaders(newBuilder)
            return newBuilder.build()
        }

    }

    private fun addCommonHeaders(builder: Request.Builder) {
        // header() replaces any value already set under the same name, so repeated calls never
        // duplicate these headers.
        builder.header("osType", "Android")
                .header("appType", "YTK")
                .header("appCode", "YTK")
                .header("model", Build.MODEL)
                .header("channel", "NONE")
                .header("brand", Build.BRAND)
                .header("sysVersion", Build.VERSION.RELEASE)
                .header("version", "1.1.6")
    }


    // 清除本地存储的用户信息
    private fun clearLocalStorage() {
        // Failures are printed and swallowed, so intercept still goes on to the retry.
        try {
            AppContext.resetCache(UserSession.getUserInfo().telePhone)
            UserSession.getUserInfo().clear()

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // 检测Token过期
    private fun isTokenExpired(response: Response): Boolean {
        // Only status 400 counts as expiry; 401 and all other codes pass through untouched.
        return response.code == 400
    }
}
