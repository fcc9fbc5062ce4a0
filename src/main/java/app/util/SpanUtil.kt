/*
 * Builds a SpannableString with one foreground-colour span over the whole text, an index range or
 * the last match of a substring; the remaining entries only forward.
 */
package app.util

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan

/**
 * 彩色文字
 */
object SpanUtil {
    @JvmStatic
    fun colorText(text: CharSequence?, color: Int): SpannableString =
        colorTextRange(text, color, 0, text?.length ?: 0)

    @JvmStatic
    fun colorTextRange(text: CharSequence?, color: Int, start: Int, end: Int): SpannableString {
        // Null text becomes empty.
        val span = SpannableString(text ?: "")
        // setSpan throws IndexOutOfBoundsException unless 0 <= start <= end <= length.
        span.setSpan(ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return span
    }

    /** Colours the last occurrence of part inside text. */
    @JvmStatic
    fun colorSpan(part: String?, text: String, color: Int): SpannableString =
        text.lastIndexOf(part ?: "").let {
            // A missing part leaves the text uncoloured; e.g. "12" in "a12b12" colours 4..6.
            if (it < 0) SpannableString(text) else colorTextRange(text, color, it, it + (part ?: "").length)
        }

    @JvmStatic
    fun colorText(part: String?, text: String?, color: Int) = colorSpan(part, text ?: "", color)

    @JvmStatic
    fun getSpanString(text: CharSequence?, color: Int) = colorText(text, color)

    @JvmStatic
    fun spanColorText(text: CharSequence?, color: Int) = colorText(text, color)
}
