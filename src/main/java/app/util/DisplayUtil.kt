/*
 * Converts dp to pixels as an unrounded Float using the system display density; every method here
 * returns that same product, e.g. 10 at density 3 gives 30f.
 */
package app.util

import android.content.res.Resources

/**
 * dp换算成px
 */
class DisplayUtil {
    companion object {
        @JvmStatic
        fun dpToPx(dp: Number): Float = dp.toFloat() * Resources.getSystem().displayMetrics.density

        @JvmStatic
        fun dp(dp: Number) = dpToPx(dp)

        @JvmStatic
        fun dp2px(dp: Number) = dpToPx(dp)

        @JvmStatic
        fun toDp(dp: Number) = dpToPx(dp)

        // 对话框圆角
        @JvmStatic
        fun getDialogBackground(dp: Number) = dpToPx(dp)
    }
}
