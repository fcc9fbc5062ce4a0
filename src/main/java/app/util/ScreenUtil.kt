/*
 * Returns the display's pixel width or height; a null context throws NullPointerException.
 */
package app.util

import android.content.Context

/**
 * 屏幕尺寸(px)
 */
object ScreenUtil {
    @JvmStatic
    fun screenWidth(context: Context?): Int = context!!.resources.displayMetrics.widthPixels

    @JvmStatic
    fun getScreenHeight(context: Context?): Int = context!!.resources.displayMetrics.heightPixels
}
