/*
 * Gives its children a rectangular shadow by raising the whole container rather than drawing
 * anything itself, so the look depends on the platform's elevation rendering and on the view
 * having a background or outline to cast from.
 */
package com.velrorio.base.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;

/**
 * Container that casts a shadow around its bounds.
 */
public class ShadowLayout extends FrameLayout {

    public ShadowLayout(Context context) {
        this(context, null);
    }

    public ShadowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShadowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // BOUNDS makes the outline, and so the shadow, follow the view's rectangle, even when the
        // background has rounded corners.
        setOutlineProvider(ViewOutlineProvider.BOUNDS);
        // 4 dp is turned into pixels for this screen, e.g. 12 px at density 3.
        setElevation(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics()));
    }
}
