/*
 * Delegates to AppContext, which measures the view before reading its size.
 */
package app.util

import android.view.View

/**
 * 测量视图内容的高度/宽度
 */
object ViewUtil {
    @JvmStatic
    fun getViewHeight(view: View) = AppContext.getViewHeight(view)

    @JvmStatic
    fun measureWidth(view: View) = AppContext.getViewWidth(view)
}
