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
import d.e.a.a.o
import d.p.a.b_2
import d.p.a.d.d_2
import d.p.a.e.c_2
import d.p.a.i.h_2
import d.s.a.a.a_2
import i.e0
import me.yokeyword.fragmentation.SupportActivity
import java.util.concurrent.TimeUnit

class HTKApplication : Application() {
    override fun onCreate() {
        super.onCreate()

        o.b(this)

        // getApp() throws until this assignment has run.
        sApp = this

        registerRouter()

        // A pause schedules a delayed notice; creating or resuming any activity cancels it, so
        // moving between this app's own activities clears it.
        registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
                AntiHijackUtil.getInstance(activity).removeNotify()
                // 保存最上层的Activity
                if (activity is SupportActivity) {
                    // Only SupportActivity instances become the top activity; others leave the
                    // previous one stored.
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
        initSdk()
    }

    private fun initSdk() {
        // 应用更新组件配置
        b_2.b()
                .a(false)
                .h(false)
                .g(false)
                .f(false)
                .j("versionCode", h_2.r(this))
                .j("appKey", packageName)
                .l(object : c_2 {
                    override fun onFailure(exception: d_2) {
                        exception.a()
                    }
                })
                .m(true)
                .k(OKHttpUpdateHttpService())
                .e(this)
        // Third-party SDKs start only once the cached "agreement" flag is true; a missing value
        // counts as false.
        if (CacheUtil.getInstance().getProperty("agreement", false) == true) {
            initThirdSdk()
        }
    }

    private fun initThirdSdk() {
        //bugly
        Beta.autoCheckUpgrade = false
        Bugly.init(applicationContext, "YOUR_BUGLY_APP_ID", false)
        Bugly.setAppChannel(applicationContext, "NONE")

        val cb = object : QbSdk.PreInitCallback {
            override fun onCoreInitFinished() {
                // The TBS version is read only on Android 10 (Q) and later.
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
        a_2.g(
            e0.a_2()
                .e(20000L, TimeUnit.MILLISECONDS)
                .L(20000L, TimeUnit.MILLISECONDS)
                .c())
    }

    private fun registerRouter() {
        RouterUtil.add(AppRouter())
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // Runs before onCreate, so getContext() and CacheUtil are ready when initSdk reads the
        // cached agreement flag.
        context = base
        b.q.a_2.k(this)
        CacheUtil.init(this)
    }

    companion object {
        private var sApp: Application? = null
        private var context: Context? = null

        fun getApp(): Application {
            return sApp!!
        }

        fun getContext(): Context {
            return context!!
        }
    }
}
