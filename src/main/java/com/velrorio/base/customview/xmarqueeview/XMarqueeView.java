/*
 * Turns a ViewFlipper into a vertical ticker. setAdapter replaces all children with one created
 * and bound view per adapter item. It then slides each new view up from below while the old one
 * leaves upward, and starts the automatic flip only when there is something to flip to. Calling
 * setAdapter again stops the current cycle before rebuilding.
 */
package com.velrorio.base.customview.xmarqueeview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ViewFlipper;

import lib.ui.base.widget.marquee.BaseMarqueeAdapter;

/**
 * Vertical marquee: shows the adapter's items one at a time, flipping every few seconds.
 */
public class XMarqueeView extends ViewFlipper {

    public XMarqueeView(Context context) {
        super(context);
    }

    public XMarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(BaseMarqueeAdapter<?> adapter) {
        stopFlipping();
        removeAllViews();
        // onCreateView runs once per item, so views are not reused across positions.
        for (int i = 0; i < adapter.getItemCount(); i++) {
            View view = adapter.onCreateView(this);
            adapter.onBindView(this, view, i);
            addView(view);
        }
        setInAnimation(slide(1f, 0f));
        setOutAnimation(slide(0f, -1f));
        setFlipInterval(3000);
        // A single item stays still, and an empty adapter leaves the view blank.
        if (getChildCount() > 1) {
            startFlipping();
        }
    }

    private static Animation slide(float fromY, float toY) {
        // The Y values are fractions of the view's own height: 1f starts one full height below,
        // and -1f ends one full height above.
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(500);
        return animation;
    }
}
