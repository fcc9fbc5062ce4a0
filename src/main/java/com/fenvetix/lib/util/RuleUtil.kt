package com.fenvetix.lib.util

/**
 * 输入规则校验
 */
object RuleUtil {
    // 11位手机号, 1开头第二位3-9
    @JvmStatic
    fun isPhone(phone: String?): Boolean = phone != null && Regex("^1[3-9]\\d{9}$").matches(phone)
}
