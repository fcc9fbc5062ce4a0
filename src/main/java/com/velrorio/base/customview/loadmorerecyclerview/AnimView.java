/*
 * Draws a loading indicator that animates itself: every onDraw ends with invalidate, so frames run
 * continuously. While visible, a circle grows by one pixel of radius per frame and moves down, and
 * then a spinning arc is drawn around it. When hidden, the circle shrinks back and the view
 * finally goes GONE. expand and collapse draw on the canvas saved by onDraw, so they only work
 * when called from onDraw.
 */
package com.velrorio.base.customview.loadmorerecyclerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class AnimView extends View {

    public int maxRadius,padding;
    public int centerX, centerY;
    public int borderWidth;
    public Paint circlePaint;
    public Paint arcPaint;

    public int stepPx;
    public float animRadius = 0;
    public boolean visible;
    public Canvas canvas;
    public RectF arcRect;

    public final int baseOffset = 0;
    public int arcStart = 0;

    public int sweepAngle = 0;
    public final int frameDelay = 10;
    public int ringWidth = 3;
    public boolean resizeParent = true;

    public AnimView(Context context) {
        this(context, null);
    }

    public AnimView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AnimView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        maxRadius = dpToPx(context, 10);
        borderWidth = dpToPx(context, 1);
        stepPx = dpToPx(context, 2);
        padding = dpToPx(context, ringWidth);
        // At density 2, maxRadius is 20, borderWidth 2 and padding 6, so the centre is (40,40) and
        // arcRect spans 6 to 74.
        centerX = centerY = maxRadius + borderWidth + padding * 2;
        arcRect = new RectF(padding, padding, centerX * 2 - padding, centerY * 2 - padding);

        circlePaint = new Paint();
        circlePaint.setAntiAlias(true);

        arcPaint = new Paint();
        arcPaint.setStyle(Paint.Style.STROKE);
        // The stroke width is in raw pixels, not dp.
        arcPaint.setStrokeWidth(ringWidth + 1);
        arcPaint.setAntiAlias(true);

        visible = getVisibility() == VISIBLE;

    }

    public static int dpToPx(Context context, float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Rounds to the nearest pixel: 3dp at density 2.625 is 7.875 + 0.5, giving 8.
        return (int) (dp * scale + 0.5f);
    }

    public void setColors(int arcColor, int circleColor) {
        arcPaint.setColor(arcColor);
        circlePaint.setColor(circleColor);
    }

    public final void collapse() {
        if (animRadius > 0) {
            // Moves the centre back up by stepPx per frame until it reaches centerX, which equals
            // the starting centerY.
            if (centerY > centerX) {
                centerY -= stepPx;
            } else {
                centerY = centerX;
            }
            canvas.drawCircle(centerX, centerY, --animRadius, circlePaint);
        } else {
            super.setVisibility(GONE);
            arcStart = 0;
            sweepAngle = 0;
            // Rebuilds the arc bounds from the restored centre, undoing the downward shifts made
            // in expand.
            arcRect = new RectF(padding, padding, centerX * 2 - padding, centerY * 2 - padding);
        }
    }

    /**底部越过父布局一半后不再下移，也不再改变高度*/
    public final void expand() {
        super.setVisibility(VISIBLE);
        // resizeParent is not set back to true in this class, so once the bottom passes half the
        // parent, the layout height stops growing for good.
        if (getBottom() < ((View) getParent()).getBottom() / 2) {
            centerY += stepPx;
            arcRect.top += stepPx;
            arcRect.bottom += stepPx;
            if (resizeParent) getLayoutParams().height += stepPx;
        } else resizeParent = false;

        canvas.drawCircle(centerX, centerY, ++animRadius, circlePaint);
    }

    @Override
    public void onDraw(Canvas canvas) {
        this.canvas = canvas;
        if (visible) {
            if (animRadius < maxRadius) {
                expand();
            } else {
                canvas.drawCircle(centerX, centerY, maxRadius, circlePaint);
                // The sweep grows by 2 degrees and the start by 10 per frame. When the sweep
                // reaches 360, both reset to 0, so one cycle lasts 180 frames.
                sweepAngle += 2;
                arcStart = sweepAngle >= 359 ? 0 : arcStart + 10;
                sweepAngle = sweepAngle >= 359 ? 0 : sweepAngle;
                canvas.drawArc(arcRect, arcStart, sweepAngle, false, arcPaint);
            }
        } else {
            collapse();
        }
        invalidate();
    }

    @Override
    public void setVisibility(int visibility) {
        // Hiding only clears the flag and keeps the view shown, so collapse can animate before it
        // calls super.setVisibility(GONE).
        visible = visibility == VISIBLE;
        if (visible) super.setVisibility(VISIBLE);
        postInvalidate();
    }
}
