package com.velrorio.base.customview;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.Selection;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Card-number field that shows the digits in groups of four separated by spaces; readers strip
 * the spaces.
 */
public class BankCardEditText extends AppCompatEditText {
    private boolean formatting = false;
    /** Where a backspace removed just a grouping space, or -1. */
    private int deletedSpace = -1;

    public BankCardEditText(Context context) {
        this(context, null);
    }

    public BankCardEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public BankCardEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Digits and the grouping spaces pass the field's filter; the keyboard stays numeric.
        setKeyListener(DigitsKeyListener.getInstance("0123456789 "));
        setRawInputType(InputType.TYPE_CLASS_NUMBER);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                deletedSpace = !formatting && count == 1 && after == 0 && s.charAt(start) == ' ' ? start : -1;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (formatting) {
                    return;
                }
                // A backspace over a space also takes the digit before it, or regrouping would put
                // the space back.
                if (deletedSpace > 0) {
                    formatting = true;
                    s.delete(deletedSpace - 1, deletedSpace);
                    formatting = false;
                }
                int selection = Selection.getSelectionEnd(s);
                int digitsBefore = selection < 0 ? -1 : s.subSequence(0, selection).toString().replace(" ", "").length();
                String digits = s.toString().replace(" ", "");
                StringBuilder grouped = new StringBuilder();
                for (int i = 0; i < digits.length(); i++) {
                    if (i > 0 && i % 4 == 0) {
                        grouped.append(' ');
                    }
                    grouped.append(digits.charAt(i));
                }
                if (!grouped.toString().equals(s.toString())) {
                    formatting = true;
                    s.replace(0, s.length(), grouped);
                    formatting = false;
                    // The cursor stays after the same digits instead of jumping to the end.
                    if (digitsBefore >= 0) {
                        int position = 0;
                        for (int seen = 0; seen < digitsBefore && position < grouped.length(); position++) {
                            if (grouped.charAt(position) != ' ') {
                                seen++;
                            }
                        }
                        Selection.setSelection(s, position);
                    }
                }
            }
        });
    }
}
