/*
 * Builds and caches Retrofit ApiService instances over OkHttp, one per backend path under tkApi
 * (user, trans, terminal, merchant, auth, push) plus one on API_SERVER_URL.path, and hands out
 * bare OkHttp clients through getClient. Every client gets 30-second timeouts, a BasicInterceptor
 * with encryption set off, and TokenManager.configureClient, and every Retrofit gets the same
 * converter and RxJava call-adapter setup. Cached services are created lazily with double-checked
 * locking on the ApiClient class monitor, and the recreate methods take that same monitor.
 * retrofitCreate rebuilds the encrypt, terminal, user and trans services and clears auth, so later
 * calls use the current API_SERVER_URL values.
 */
package com.fenvetix.ytk.api

import api.converter.NullOnEmptyConverterFactory
import api.converter.TokenManager
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import java.util.concurrent.TimeUnit

object ApiClient {

    @Volatile
    private var sMerchantApiService: ApiService? = null
    /**
     * Holds the builder only while building; each build or recreate overwrites it with a fresh
     * one.
     */
    private var sMerchantClient: OkHttpClient.Builder? = null

    @Volatile
    private var sHAOTKTERMINALApiService: ApiService? = null
    private var sHAOTKTERMINALClient: OkHttpClient.Builder? = null

    @Volatile
    private var sEncryptApiService: ApiService? = null
    private var sEncryptClient: OkHttpClient.Builder? = null

    @Volatile
    private var sTransApiService: ApiService? = null
    private var sTransClient: OkHttpClient.Builder? = null

    @Volatile
    private var sUserApiService: ApiService? = null
    private var sUserClient: OkHttpClient.Builder? = null

    @Volatile
    private var sAuthService: ApiService? = null
    private var sAuthClient: OkHttpClient.Builder? = null

    /**
     * Nothing is cached here: every call builds a new OkHttpClient and Retrofit on tkApi +
     * "tkpush/", so each returned service has its own connection pool and reads tkApi at call
     * time.
     */
    @JvmStatic
    fun retrofitTKPush(): ApiService {

        val UserClient = OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
        // BasicInterceptor() defaults needAuth to true, so requests carry a Bearer header whenever
        // UserSession holds a non-empty access token.
        val interceptor = BasicInterceptor()
        interceptor.setEncrypt(false) // 设置加密
        UserClient.addInterceptor(interceptor)
        // Called after BasicInterceptor is added and before build(), so whatever it sets on the
        // builder is part of the built client.
        TokenManager.configureClient(UserClient)

        val okHttpClientBuilderWithInterceptors = UserClient.build()

        // Retrofit asks converter factories in the order they were added, so the scalars factory
        // handles String and primitive types before the Gson factory is consulted.
        val retrofit = Retrofit.Builder()
                .baseUrl(ApiService.API_SERVER_URL.tkApi + "tkpush/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(NullOnEmptyConverterFactory())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .client(okHttpClientBuilderWithInterceptors).build()

        var mApi = retrofit.create(ApiService::class.java)


        return mApi
    }

    /**
     * First call builds the service on tkApi + "htkuser/"; later calls return that cached instance
     * until recreateUser or retrofitCreate replaces it.
     */
    @JvmStatic
    fun retrofitUser(): ApiService {

        // The unlocked check keeps the common path lock-free; the second check inside the lock
        // stops two threads that both saw null from building twice.
        if (sUserApiService == null) {
            synchronized(ApiClient::class.java) {
                if (sUserApiService == null) {
                    sUserClient = OkHttpClient.Builder()
                            .connectTimeout(30, TimeUnit.SECONDS)
                            .readTimeout(30, TimeUnit.SECONDS)
                            .writeTimeout(30, TimeUnit.SECONDS)
                    val interceptor = BasicInterceptor()
                    interceptor.setEncrypt(false) // 设置加密
                    sUserClient!!.addInterceptor(interceptor)
                    TokenManager.configureClient(sUserClient!!)

                    val clientWithInterceptors = sUserClient!!.build()

                    sUserApiService = Retrofit.Builder()
                            .baseUrl(ApiService.API_SERVER_URL.tkApi + "htkuser/")
                            .addConverterFactory(ScalarsConverterFactory.create())
                            .addConverterFactory(NullOnEmptyConverterFactory())
                            .addConverterFactory(GsonConverterFactory.create())
                            .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                            .client(clientWithInterceptors)
                            .build()

                            .create(ApiService::class.java)
                }
            }
        }
        // Non-null here because it was either already set or set by the block above; recreateUser
        // only ever swaps in another instance.
        return sUserApiService!!
    }


    /**
     * Cached by getClient: sClient serves needAuth = true, and sNoAuthClient below serves needAuth
     * = false.
     */
    @Volatile
    private var sClient: OkHttpClient? = null

    @Volatile
    private var sNoAuthClient: OkHttpClient? = null

    /**
     * One client is built for each needAuth value on its first call and returned to every later
     * call with that value. This client has no base URL and no Retrofit around it.
     */
    fun getClient(needAuth: Boolean): OkHttpClient {
        // Example: getClient(false) checks sNoAuthClient; if it is null, it builds a client whose
        // BasicInterceptor(false) never adds Authorization.
        if ((if (needAuth) sClient else sNoAuthClient) == null) {
            synchronized(ApiClient::class.java) {
                if ((if (needAuth) sClient else sNoAuthClient) == null) {
                    val builder = OkHttpClient.Builder()
                            .connectTimeout(30, TimeUnit.SECONDS)
                            .readTimeout(30, TimeUnit.SECONDS)
                            .writeTimeout(30, TimeUnit.SECONDS)
                    val interceptor = BasicInterceptor(needAuth)
                    interceptor.setEncrypt(false) // 设置加密
                    builder.addInterceptor(interceptor)

                    TokenManager.configureClient(builder)

                    // Only the field matching needAuth is assigned, so the other cached client is
                    // left as it was.
                    if (needAuth) sClient = builder.build() else sNoAuthClient = builder.build()
                }
            }
        }
        return (if (needAuth) sClient else sNoAuthClient)!!
    }

    /**
     * Lazily builds and caches the service on tkApi + "htktrans/", with the same double-checked
     * locking as retrofitUser; recreateTrans replaces it.
     */
    fun retrofitTrans(): ApiService {
        if (sTransApiService == null) {
            synchronized(ApiClient::class.java) {
                if (sTransApiService == null) {
                    sTransClient = OkHttpClient.Builder()
                            .connectTimeout(30, TimeUnit.SECONDS)
                            .readTimeout(30, TimeUnit.SECONDS)
                            .writeTimeout(30, TimeUnit.SECONDS)

                    val interceptor = BasicInterceptor()
                    interceptor.setEncrypt(false) // 设置加密
                    sTransClient!!.addInterceptor(interceptor)
                    TokenManager.configureClient(sTransClient!!)
                    val clientWithInterceptors = sTransClient!!.build()


                    val retrofit = Retrofit.Builder()
                            .baseUrl(ApiService.API_SERVER_URL.tkApi + "htktrans/")
                            .addConverterFactory(ScalarsConverterFactory.create())
                            .addConverterFactory(NullOnEmptyConverterFactory())
                            .addConverterFactory(GsonConverterFactory.create())
                            .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                            .client(clientWithInterceptors).build()

                    sTransApiService = retrofit.create(ApiService::class.java)
                }
            }
        }
        return sTransApiService!!
    }

    /**
     * Lazily builds and caches the service on tkApi + "htkterminal/"; retrofitCreate replaces it
     * through recreateTerminal.
     */
    fun retrofitTerminal(): ApiService {
        if (sHAOTKTERMINALApiService == null) {
            synchronized(ApiClient::class.java) {
                if (sHAOTKTERMINALApiService == null) {
                    sHAOTKTERMINALClient = OkHttpClient.Builder()
                            .connectTimeout(30, TimeUnit.SECONDS)
                            .readTimeout(30, TimeUnit.SECONDS)
                            .writeTimeout(30, TimeUnit.SECONDS)

                    val interceptor = BasicInterceptor()
                    interceptor.setEncrypt(false) // 设置加密
                    sHAOTKTERMINALClient!!.addInterceptor(interceptor)
                    TokenManager.configureClient(sHAOTKTERMINALClient!!)
                    val clientWithInterceptors = sHAOTKTERMINALClient!!.build()


                    val retrofit = Retrofit.Builder()
                            .baseUrl(ApiService.API_SERVER_URL.tkApi + "htkterminal/")
                            .addConverterFactory(ScalarsConverterFactory.create())
                            .addConverterFactory(NullOnEmptyConverterFactory())
                            .addConverterFactory(GsonConverterFactory.create())
                            .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                            .client(clientWithInterceptors).build()

                    sHAOTKTERMINALApiService = retrofit.create(ApiService::class.java)
                }
            }
        }
        return sHAOTKTERMINALApiService!!
    }

    /**
     * No cache check: every call builds a new client and service under the lock and overwrites
     * sMerchantApiService, so it always uses the current tkApi.
     */
    fun retrofitMerchant(): ApiService {

        synchronized(ApiClient::class.java) {
            sMerchantClient = OkHttpClient.Builder()
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS)

            val interceptor = BasicInterceptor()
            interceptor.setEncrypt(false) // 设置加密
            sMerchantClient!!.addInterceptor(interceptor)
            TokenManager.configureClient(sMerchantClient!!)
            val clientWithInterceptors = sMerchantClient!!.build()


            val retrofit = Retrofit.Builder()
                    .baseUrl(ApiService.API_SERVER_URL.tkApi + "htkmerchants/")
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addConverterFactory(NullOnEmptyConverterFactory())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .client(clientWithInterceptors).build()

            sMerchantApiService = retrofit.create(ApiService::class.java)

        }

        // Read after the lock is released, so a concurrent call may already have replaced it with
        // its own instance, which is built the same way.
        return sMerchantApiService!!
    }

    @JvmStatic
    fun retrofitAuth(): ApiService {
        // retrofitCreate() clears this service, so the next call here builds it again with the
        // current tkApi.
        if (sAuthService == null) {
            synchronized(ApiClient::class.java) {
                if (sAuthService == null) {
                    sAuthClient = OkHttpClient.Builder()
                            .connectTimeout(30, TimeUnit.SECONDS)
                            .readTimeout(30, TimeUnit.SECONDS)
                            .writeTimeout(30, TimeUnit.SECONDS)

                    val interceptor = BasicInterceptor()
                    interceptor.setEncrypt(false) // 设置加密
                    sAuthClient!!.addInterceptor(interceptor)
                    TokenManager.configureClient(sAuthClient!!)
                    val clientWithInterceptors = sAuthClient!!.build()


                    val retrofit = Retrofit.Builder()
                            .baseUrl(ApiService.API_SERVER_URL.tkApi + "htkauth/")
                            .addConverterFactory(ScalarsConverterFactory.create())
                            .addConverterFactory(NullOnEmptyConverterFactory())
                            .addConverterFactory(GsonConverterFactory.create())
                            .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                            .client(clientWithInterceptors).build()

                    sAuthService = retrofit.create(ApiService::class.java)
                }
            }

        }

        // If the field is null again here because retrofitCreate cleared it after the block above,
        // the method calls itself and builds a new service.
        return sAuthService ?: retrofitAuth()
    }

    /**
     * 创建所有APIClient
     */
    fun retrofitCreate() {
        // Unlike retrofitEncrypt, which builds only when the field is null, this always rebuilds
        // the encrypt service on API_SERVER_URL.path rather than tkApi.
        synchronized(ApiClient::class.java) {
            sEncryptClient = OkHttpClient.Builder()
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS)

            var interceptor = BasicInterceptor()
            interceptor.setEncrypt(false) // 设置加密
            sEncryptClient!!.addInterceptor(interceptor)
            TokenManager.configureClient(sEncryptClient!!)
            var client = sEncryptClient!!.build()
            sEncryptApiService = Retrofit.Builder()
                    .baseUrl(ApiService.API_SERVER_URL.path)
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addConverterFactory(NullOnEmptyConverterFactory())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .client(client)
                    .build()
                    .create(ApiService::class.java)
            sAuthService = null
        }

        // Terminal, user and trans are rebuilt after the encrypt service. Auth is cleared and
        // rebuilt by its next retrofitAuth() call, and merchant is rebuilt on every
        // retrofitMerchant() call anyway. Each recreate call takes the lock on its own.
        recreateTerminal()

        recreateUser()

        recreateTrans()
    }


    /**
     * 重新创建用户APIClient
     */
    @JvmStatic
    fun recreateUser(): ApiService {

        // Replaces sUserApiService even when it exists; callers that already hold the old
        // ApiService keep using it with its old base URL.
        synchronized(ApiClient::class.java) {
            sUserClient = OkHttpClient.Builder()
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS)
            var interceptor = BasicInterceptor()
            interceptor.setEncrypt(false) // 设置加密
            sUserClient!!.addInterceptor(interceptor)
            TokenManager.configureClient(sUserClient!!)
            var client = sUserClient!!.build()
            sUserApiService = Retrofit.Builder()
                    .baseUrl(ApiService.API_SERVER_URL.tkApi + "htkuser/")
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addConverterFactory(NullOnEmptyConverterFactory())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .client(client)
                    .build()
                    .create(ApiService::class.java)
        }
        return sUserApiService!!

    }

    /**
     * 重新创建终端APIClient
     */
    private fun recreateTerminal(): ApiService {

        // Same rebuild as recreateUser, but for tkApi + "htkterminal/"; in this file it is called
        // only from retrofitCreate.
        synchronized(ApiClient::class.java) {
            sHAOTKTERMINALClient = OkHttpClient.Builder()
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS)
            var interceptor = BasicInterceptor()
            interceptor.setEncrypt(false) // 设置加密
            sHAOTKTERMINALClient!!.addInterceptor(interceptor)
            TokenManager.configureClient(sHAOTKTERMINALClient!!)
            var client = sHAOTKTERMINALClient!!.build()
            sHAOTKTERMINALApiService = Retrofit.Builder()
                    .baseUrl(ApiService.API_SERVER_URL.tkApi + "htkterminal/")
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addConverterFactory(NullOnEmptyConverterFactory())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .client(client)
                    .build()
                    .create(ApiService::class.java)
        }
        return sHAOTKTERMINALApiService!!

    }

    /**
     * 重新创建交易APIClient
     */
    fun recreateTrans(): ApiService {
        // Same rebuild as recreateUser, but for tkApi + "htktrans/"; it is public, so it can be
        // called apart from retrofitCreate.
        synchronized(ApiClient::class.java) {
            sTransClient = OkHttpClient.Builder()
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS)
            var interceptor = BasicInterceptor()
            interceptor.setEncrypt(false) // 设置加密
            sTransClient!!.addInterceptor(interceptor)
            TokenManager.configureClient(sTransClient!!)
            var client = sTransClient!!.build()
            sTransApiService = Retrofit.Builder()
                    .baseUrl(ApiService.API_SERVER_URL.tkApi + "htktrans/")
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addConverterFactory(NullOnEmptyConverterFactory())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .client(client)
                    .build()
                    .create(ApiService::class.java)
        }
        return sTransApiService!!
    }

    /**
     * Returns the service on API_SERVER_URL.path, which retrofitEncrypt builds at most once until
     * retrofitCreate replaces it.
     */
    fun retrofit(): ApiService {
        // 第一次进入 判断是否已创建  开启本地创建 锁 创建并返回
        return retrofitEncrypt()
    }

    /**
     * 创建基础APIClient
     */
    private fun retrofitEncrypt(): ApiService {

        // Double-checked like the other lazy getters, so concurrent first calls build only one
        // encrypt service.
        if (sEncryptApiService == null) {
            synchronized(ApiClient::class.java) {
                if (sEncryptApiService == null) {
                    sEncryptClient = OkHttpClient.Builder()
                            .connectTimeout(30, TimeUnit.SECONDS)
                            .readTimeout(30, TimeUnit.SECONDS)
                            .writeTimeout(30, TimeUnit.SECONDS)

                    var interceptor = BasicInterceptor()
                    interceptor.setEncrypt(false) // 设置加密
                    sEncryptClient!!.addInterceptor(interceptor)
                    TokenManager.configureClient(sEncryptClient!!)
                    var client = sEncryptClient!!.build()
                    sEncryptApiService = Retrofit.Builder()
                            .baseUrl(ApiService.API_SERVER_URL.path)
                            .addConverterFactory(ScalarsConverterFactory.create())
                            .addConverterFactory(NullOnEmptyConverterFactory())
                            .addConverterFactory(GsonConverterFactory.create())
                            .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                            .client(client)
                            .build()
                            .create(ApiService::class.java)
                }
            }
        }
        return sEncryptApiService!!
    }


}
