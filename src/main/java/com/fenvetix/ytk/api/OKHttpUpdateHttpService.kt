/*
 * Adapts OkHttp to the update library's IUpdateHttpService, so update checks go out as a GET with
 * query parameters or a POST with a form body. Both methods build a Request and pass it to
 * enqueue. enqueue runs the request asynchronously on the one shared client and reports the
 * outcome to the given callback as onSuccess or onError.
 */
package com.fenvetix.ytk.api

import com.xuexiang.xupdate.proxy.IUpdateHttpService
import okhttp3.Call
import okhttp3.Callback
import okhttp3.FormBody
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.IOException

/**
 * 版本更新检查的网络请求(OkHttp)
 */
class OKHttpUpdateHttpService : IUpdateHttpService {
    /**
     * One client serves every call, so its connection pool and dispatcher threads are reused.
     */
    private val client = OkHttpClient()

    override fun asyncGet(url: String, params: Map<String, Any>, callBack: IUpdateHttpService.Callback) {
        // toHttpUrl throws IllegalArgumentException on a malformed url before anything is
        // enqueued, so the callback is never reached.
        val builder = url.toHttpUrl().newBuilder()
        for ((k, v) in params) {
            builder.addQueryParameter(k, v.toString())
        }
        enqueue(Request.Builder().url(builder.build()).get().build(), callBack)
    }

    override fun asyncPost(url: String, params: Map<String, Any>, callBack: IUpdateHttpService.Callback) {
        val form = FormBody.Builder()
        for ((k, v) in params) {
            form.add(k, v.toString())
        }
        enqueue(Request.Builder().url(url).post(form.build()).build(), callBack)
    }

    private fun enqueue(request: Request, callBack: IUpdateHttpService.Callback) {
        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                callBack.onError(e)
            }

            override fun onResponse(call: Call, response: Response) {
                response.use {
                    if (it.isSuccessful) {
                        // This runs on an OkHttp worker thread, not the main thread; a missing
                        // body is passed on as an empty string.
                        callBack.onSuccess(it.body?.string() ?: "")
                    } else {
                        // Any status outside 200-299, such as 404, reaches the callback as onError
                        // with the message "HTTP 404".
                        callBack.onError(IOException("HTTP " + it.code))
                    }
                }
            }
        })
    }
}
