/*
 * Wraps a string in a SpannableString that is underlined over its whole length.
 */
package app.util;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;

/**
 * 富文本 相关工具类
 */

public class SpannableUtils {
    /**
     *给字符串增加下划线
     */
    public static SpannableString underlineText(String text) {
        SpannableString spannableString = new SpannableString(text);
        // With INCLUSIVE_EXCLUSIVE, text later inserted at the start is underlined, but text
        // appended at the end is not.
        spannableString.setSpan(new UnderlineSpan(), 0, spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannableString;
    }
}
