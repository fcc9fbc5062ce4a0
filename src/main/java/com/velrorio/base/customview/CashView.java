/*
 * Plain AppCompatTextView subclass that adds no behaviour; its three constructors pass straight to
 * the base, so it can be inflated from XML.
 */
package com.velrorio.base.customview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text view for an amount in the home header.
 */
public class CashView extends AppCompatTextView {

    public CashView(Context context) {
        super(context);
    }

    public CashView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CashView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
