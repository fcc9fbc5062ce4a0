package com.velrorio.base.customview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A tappable menu row: its title, icon and arrow come from the layout's android:text and
 * android:drawableStart/End.
 */
public class TerminalItemView extends AppCompatTextView {

    public TerminalItemView(Context context) {
        super(context);
    }

    public TerminalItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TerminalItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
