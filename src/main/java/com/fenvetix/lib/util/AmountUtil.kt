/*
 * Formats any value's trimmed text through a DecimalFormat pattern, rounding half up.
 */
package com.fenvetix.lib.util

import java.math.RoundingMode
import java.text.DecimalFormat

/**
 * 金额格式化
 */
object AmountUtil {

    // 千分位, 两位小数: 12345.6 -> 12,345.60
    @JvmStatic
    fun formatTosepara(amount: Any?): String = format(amount, "#,##0.00")

    // 千分位, 不带小数
    @JvmStatic
    fun formatToseparaWithoutFloat(amount: Any?): String = format(amount, "#,##0")

    // 两位小数
    @JvmStatic
    fun formatAmount(amount: Any?): String = format(amount, "0.00")

    private fun format(amount: Any?, pattern: String): String {
        val text = amount?.toString()?.trim()
        // Null or blank input formats as zero, e.g. 0.00.
        if (text.isNullOrEmpty()) return DecimalFormat(pattern).format(0)
        // Commas are stripped so formatted text reparses; non-numeric text is returned as given.
        val value = text.replace(",", "").toBigDecimalOrNull() ?: return text
        val format = DecimalFormat(pattern)
        // The default is HALF_EVEN; HALF_UP turns 2.345 into 2.35, not 2.34.
        format.roundingMode = RoundingMode.HALF_UP
        return format.format(value)
    }
}
