/*
 * Reads the platform status_bar_height dimension in pixels, returning 0 when the resource isn't
 * found.
 */
package com.fenvetix.lib.util

import android.content.Context

/**
 * 状态栏高度
 */
object StatusBarUtil {
    @JvmStatic
    fun getStatusBarHeight(context: Context): Int {
        val id = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
    }
}
