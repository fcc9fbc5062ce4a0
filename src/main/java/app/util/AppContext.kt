/*
 * Keeps app-wide state in a companion: the top SupportActivity, one cached thread pool and a
 * private flag, each reachable through several accessors. It also drops session keys from
 * CacheUtil and measures views outside layout.
 */
package app.util

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.Utils
import com.fenvetix.lib.util.CacheUtil
import me.yokeyword.fragmentation.SupportActivity
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * 应用上下文: 最上层的Activity、后台线程池和视图测量
 */
class AppContext {

    object BackgroundFlag {
        fun isEnabled() = isBackground()
    }

    companion object {
        // 保存最上层的Activity(由Application的生命周期回调设置)
        var topActivity: SupportActivity? = null

        val executor: ExecutorService = Executors.newCachedThreadPool()

        // 为true时对话框去掉iv_bg背景
        private var background = false

        @JvmName("topActivity")
        fun getTopActivity() = topActivity

        @JvmName("topActivity")
        fun setTopActivity(activity: SupportActivity?) {
            topActivity = activity
        }

        fun currentActivity() = topActivity

        fun getCurrentActivity() = topActivity

        @JvmName("executor")
        fun getExecutor() = executor

        fun getAppContext(): Context = Utils.getApp()

        /**
         * isBackground, isDarkMode, shouldHideBackground and BackgroundFlag.isEnabled all read
         * this one flag.
         */
        fun isBackground() = background

        fun isDarkMode() = background

        fun shouldHideBackground() = background

        /**
         * 清除与用户相关的缓存, 保留手机号
         */
        fun resetCache(phone: String) {
            // Each setProperty applies on its own; null removes the key rather than blanking it,
            // and telephone is then overwritten.
            val cache = CacheUtil.getInstance()
            for (key in arrayOf("accessToken", "refreshToken", "expireTime", "accountType")) {
                cache.setProperty(key, null)
            }
            cache.setProperty("telephone", phone)
        }

        fun getViewHeight(view: View): Int {
            measure(view)
            return view.measuredHeight
        }

        fun getViewWidth(view: View): Int {
            measure(view)
            return view.measuredWidth
        }

        private fun measure(view: View) {
            // Width is EXACTLY the parent's width once a View parent is laid out, else
            // UNSPECIFIED; height is always UNSPECIFIED, so wrapped text gets its full height at
            // that width.
            val parentWidth = (view.parent as? View)?.width ?: 0
            val widthSpec = if (parentWidth > 0) View.MeasureSpec.makeMeasureSpec(parentWidth, View.MeasureSpec.EXACTLY)
            else View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            view.measure(widthSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        }

        fun tintDrawable(drawable: Drawable?, colorRes: Int) {
            // mutate() keeps the tint off other drawables sharing this one's state; a null
            // drawable is ignored.
            drawable?.mutate()?.setTint(ContextCompat.getColor(getAppContext(), colorRes))
        }
    }
}
