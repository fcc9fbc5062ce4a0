/*
 * Builds a new Retrofit service on each call for requests made from web pages. The router's shared
 * OkHttp client is copied, given HeaderInterceptor plus the config's optional millisecond timeout
 * and extra headers, and pointed at the router's API base. WebApiService takes a full or relative
 * URL and a TreeMap, so parameters leave in key order, and returns the unparsed body in an RxJava
 * 1 Observable of Response.
 */
package api.converter

import com.fenvetix.lib.util.constants.RouterPaths
import com.fenvetix.wtb.router.IAppRouter
import com.fenvetix.wtb.router.RouterUtil
import java.util.TreeMap
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.QueryMap
import retrofit2.http.Url
import rx.Observable

/**
 * 网页(JS桥)发起的HTTP请求; config里可带 timeout(毫秒) 和 headers
 */
object WebApiFactory {

    interface WebApiService {
        @GET
        fun get(@Url url: String, @QueryMap map: TreeMap<String, Any>): Observable<Response<ResponseBody>>

        @POST
        fun post(@Url url: String, @Body map: TreeMap<String, Any>): Observable<Response<ResponseBody>>

        @FormUrlEncoded
        @POST
        fun postForm(@Url url: String, @FieldMap map: TreeMap<String, Any>): Observable<Response<ResponseBody>>

        @PUT
        fun put(@Url url: String, @Body map: TreeMap<String, Any>): Observable<Response<ResponseBody>>

        @DELETE
        fun delete(@Url url: String, @QueryMap map: TreeMap<String, Any>): Observable<Response<ResponseBody>>
    }

    fun getService(config: JSONObject): WebApiService {
        // newBuilder shares the copied client's connection pool and dispatcher without changing
        // that client; the unchecked cast throws if the router isn't an IAppRouter.
        val router = RouterUtil.get(RouterPaths.CLASS_APP) as IAppRouter
        // The shared client may be the sign-in one without a token, so the session headers go on here.
        val builder = (router.getApiClient(true) as OkHttpClient).newBuilder().addInterceptor(HeaderInterceptor())
        // A missing, zero or negative value keeps the copied timeouts; 15000 sets connect, read
        // and write to 15 s each.
        val timeout = config.optLong("timeout", 0L)
        if (timeout > 0) {
            builder.connectTimeout(timeout, TimeUnit.MILLISECONDS)
                .readTimeout(timeout, TimeUnit.MILLISECONDS)
                .writeTimeout(timeout, TimeUnit.MILLISECONDS)
        }
        val headers = config.optJSONObject("headers")
        if (headers != null) {
            // This interceptor runs after HeaderInterceptor, and header() replaces earlier values,
            // so a config header overrides any header of the same name set there.
            builder.addInterceptor { chain ->
                val request = chain.request().newBuilder()
                for (name in headers.keys()) {
                    // optString gives a number as its text, e.g. 5 as "5", and a JSON null as
                    // "null".
                    request.header(name, headers.optString(name))
                }
                chain.proceed(request.build())
            }
        }
        val base = router.getApi()
        // Retrofit rejects a base URL whose path lacks a trailing slash, hence the appended '/'.
        return Retrofit.Builder()
            .baseUrl(if (base.endsWith("/")) base else "$base/")
            .client(builder.build())
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
            .build()
            .create(WebApiService::class.java)
    }
}
