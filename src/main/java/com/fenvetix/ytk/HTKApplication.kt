/*
 * Sets up the application process. attachBaseContext stores the base context and initializes
 * CacheUtil. onCreate then registers the router, tracks activity lifecycle events for the
 * anti-hijack notice and the top activity, and configures the update component. Crash reporting,
 * the X5 web core and the shared OkHttp client are set up only when the cached "agreement" flag is
 * true. The companion object exposes the stored application and base context to code that has no
 * Context of its own.
 */
package com.fenvetix.ytk

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Bundle
import app.util.AppContext
import com.fenvetix.lib.util.CacheUtil
import com.fenvetix.wtb.router.RouterUtil
import com.fenvetix.ytk.api.OKHttpUpdateHttpService
import com.fenvetix.ytk.router.AppRouter
import com.fenvetix.ytk.util.AntiHijackUtil
import com.tencent.bugly.Bugly
import com.tencent.bugly.beta.Beta
import com.tencent.smtt.sdk.QbSdk
import com.blankj.utilcode.util.Utils
import com.xuexiang.xupdate.XUpdate
import com.xuexiang.xupdate.entity.UpdateError
import com.xuexiang.xupdate.listener.OnUpdateFailureListener
import com.xuexiang.xupdate.utils.UpdateUtils
import com.zhy.http.okhttp.OkHttpUtils
import okhttp3.OkHttpClient
import me.yokeyword.fragmentation.SupportActivity
import java.util.concurrent.TimeUnit

class HTKApplication : Application() {
    override fun onCreate() {
        super.onCreate()

        Utils.init(this)

        // Set before any other work in onCreate so getApp() can be used by code that runs later in
        // startup.
        sApp = this

        registerRouter()

        // Created and resumed activities clear the pending anti-hijack notice and, if they are
        // SupportActivity instances, become the recorded top activity. Paused activities schedule
        // a delayed notice, so moving between the app's own screens clears it again on resume.
        registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
                AntiHijackUtil.getInstance(activity).removeNotify()
                // 保存最上层的Activity
                if (activity is SupportActivity) {
                    AppContext.setTopActivity(activity)
                }
            }

            override fun onActivityStarted(activity: Activity) {

            }

            override fun onActivityResumed(activity: Activity) {
                AntiHijackUtil.getInstance(activity).removeNotify()
                // 保存最上层的Activity
                if (activity is SupportActivity) {
                    AppContext.setTopActivity(activity)
                }
            }

            override fun onActivityPaused(activity: Activity) {
                AntiHijackUtil.getInstance(activity).delayNotify(activity)
            }

            override fun onActivityStopped(activity: Activity) {

            }

            override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {

            }

            override fun onActivityDestroyed(activity: Activity) {

            }
        })
        // The update component is always configured here; initSdk decides on its own whether the
        // third-party SDKs also start.
        initSdk()
    }

    private fun initSdk() {
        // 应用更新组件配置
        XUpdate.get()
                .debug(false)
                .isWifiOnly(false)
                .isGet(false)
                .isAutoMode(false)
                .param("versionCode", UpdateUtils.getVersionCode(this))
                .param("appKey", packageName)
                .setOnUpdateFailureListener(object : OnUpdateFailureListener {
                    override fun onFailure(exception: UpdateError) {
                        exception.code
                    }
                })
                .supportSilentInstall(true)
                .setIUpdateHttpService(OKHttpUpdateHttpService())
                .init(this)
        // The third-party SDKs start only when the cached "agreement" value equals true; a missing
        // value defaults to false and skips them.
        if (CacheUtil.getInstance().getProperty("agreement", false) == true) {
            initThirdSdk()
        }
    }

    private fun initThirdSdk() {
        //bugly
        Beta.autoCheckUpgrade = false
        Bugly.init(applicationContext, "YOUR_BUGLY_APP_ID", false)
        Bugly.setAppChannel(applicationContext, "NONE")

        // Both callbacks read the TBS version only on Android Q and above. The context they pass
        // is the companion's base context set in attachBaseContext.
        val cb = object : QbSdk.PreInitCallback {
            override fun onCoreInitFinished() {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    QbSdk.getTbsVersion(context)
                }
            }

            override fun onViewInitFinished(b: Boolean) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    QbSdk.getTbsVersion(context)
                }
            }
        }
        //x5内核初始化接口
        QbSdk.initX5Environment(this, cb)

        //okhttp配置
        OkHttpUtils.initClient(
            OkHttpClient.Builder()
                .connectTimeout(20000L, TimeUnit.MILLISECONDS)
                .readTimeout(20000L, TimeUnit.MILLISECONDS)
                .build())
    }

    private fun registerRouter() {
        // Registers the app's router under its class name so RouterUtil.get can find it by that
        // key.
        RouterUtil.add(AppRouter())
    }

    /**
     * Runs before onCreate, which is why initSdk can already read CacheUtil properties and
     * getContext() is usable during onCreate.
     */
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        context = base
        androidx.multidex.MultiDex.install(this)
        CacheUtil.init(this)
    }

    companion object {
        private var sApp: Application? = null
        private var context: Context? = null

        /**
         * Throws a NullPointerException if called before onCreate has stored the application.
         */
        fun getApp(): Application {
            return sApp!!
        }

        /**
         * Throws a NullPointerException if called before attachBaseContext has run.
         */
        fun getContext(): Context {
            return context!!
        }
    }
}
