/*
 * Normalizes an EditText's text as a decimal number. It allows one dot and at most decimalDigits
 * fraction digits, and limits the integer part when maxIntegerLength is above 0. All the work
 * happens in onTextChanged. It reads the whole text, rewrites it through the Editable in a fixed
 * order of cleanups, then passes the final text to the optional callback. beforeTextChanged and
 * afterTextChanged do nothing.
 */
package app.util;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import app.callback.StringHandler;

/**
 * 最多输入maxIntegerLength整数位，decimalDigits小数位的 输入框监听类
 */
public class DecimalInputWatcher implements TextWatcher {
    public EditText editText = null;
    /**
     * Optional; when set, it receives the cleaned text after each change.
     */
    public StringHandler resultCallback;
    /**
     * 小数点后的位数
     */
    public int decimalDigits = 0;
    /**
     * 整数位位数
     */
    public int maxIntegerLength;

    public DecimalInputWatcher(EditText editText, int decimalDigits) {
        this.editText = editText;
        // A negative count is clamped to 0, which allows no fraction digits at all.
        this.decimalDigits = Math.max(decimalDigits, 0);
    }

    public DecimalInputWatcher(EditText editText, int decimalDigits, StringHandler callback) {
        this.editText = editText;
        this.decimalDigits = Math.max(decimalDigits, 0);
        resultCallback = callback;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }


    /**
     * 判断一个字符串中是存在某个字符串至少两次
     */
    public boolean containsRepeat(String source, String target) {
        // Searches for a second match after the end of the first: "1.2.3" gives true, "1.2" gives
        // false.
        int existIndex = source.indexOf(target);
        if (existIndex == -1)
            return false;
        String sub = source.substring(existIndex + target.length());
        return sub != null && sub.indexOf(target) != -1;
    }


    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        Editable editable = editText.getText();
        String text = editable.toString().trim();
        if (TextUtils.isEmpty(text)) return;
        boolean isRepeat = containsRepeat(text, ".");
        if (isRepeat) {
            int index = text.indexOf(".") + 1;
            String tmp = text.substring(0, index);
            // Keeps the first dot and deletes the later ones, so "1.2.3" becomes "1.23".
            tmp += text.substring(index).replaceAll("\\.", "");
            text = tmp;
            editable.replace(0, editable.length(), text.trim());
        }
        // Detaches itself so the replace calls below don't re-enter this method; it is added back
        // at the end.
        editText.removeTextChangedListener(this);
        if (text.contains(".")) {
            // Room for the integer digits, the dot and the fraction digits: maxIntegerLength 6
            // with decimalDigits 2 limits input to 9 characters.
            if (maxIntegerLength > 0)
                editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxIntegerLength + decimalDigits + 1)});
            int decimalLength = text.length() - 1 - text.indexOf(".");
            if (decimalLength > decimalDigits) {
                // Cuts extra fraction digits: "12.345" with decimalDigits 2 keeps indexOf('.') + 3
                // characters, giving "12.34".
                text = text.substring(0, text.indexOf(".") + decimalDigits + 1);
                editable.replace(0, editable.length(), text.trim());
            }
        } else {
            if (maxIntegerLength > 0) {
                // One more than the integer limit, so a dot can still be typed after a full
                // integer part.
                editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxIntegerLength + 1)});
                if (text.length() > maxIntegerLength) {
                    text = text.substring(0, maxIntegerLength);
                    editable.replace(0, editable.length(), text.trim());
                }
            }
        }

        if (text.trim().startsWith(".")) {
            // A leading dot gets a zero, so ".5" becomes "0.5".
            text = 0 + text;
            editable.replace(0, editable.length(), text.trim());
        }
        // Strips leading zeros one at a time unless a dot follows: "007" becomes "7", while "0.5"
        // and "0" stay.
        while (text.startsWith("0")
                && text.trim().length() > 1 && !text.substring(1, 2).equals(".")) {
            editable.replace(0, 1, "");
            text = editable.toString().trim();
        }
        // With no fraction digits allowed, a trailing dot is removed; "12.3" was already cut to
        // "12." above, so it ends as "12".
        if (decimalDigits == 0 && text.endsWith(".")) {
            int index = text.indexOf(".");
            editable.replace(index, index + 1, "");
        }
        editText.addTextChangedListener(this);
        if (resultCallback != null) {

            // Reads back from the editable, so the callback sees the text after every cleanup.
            resultCallback.onHandle(editable.toString());
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }

}
