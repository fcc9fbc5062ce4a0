/*
 * Formats millisecond timestamps as "yyyy-MM-dd HH:mm:ss" in the device time zone.
 */
package com.fenvetix.ytk.util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 时间戳(毫秒)转日期文字
 */
object TimeUtil {
    @JvmStatic
    fun timestamp2Date(time: Long): String =
        SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(Date(time))

    @JvmStatic
    fun timestamp2Date(time: String?): String {
        // The string is trimmed and parsed. Null gives "", and text that is not a number, such as
        // "abc", is returned unchanged.
        val millis = time?.trim()?.toLongOrNull() ?: return time ?: ""
        return timestamp2Date(millis)
    }
}
