/*
 * Draws one arc per entry around the view's centre, each sweeping its share of the data total.
 * Every slice is a thick stroked arc on the mid-circle of the ring, so the same code draws a full
 * pie or a ring depending on the hole fraction. The setters only store values; nothing changes on
 * screen until refresh. Refresh either redraws at once or runs progress from 0 to 1 so all slices
 * grow together. Raised slices and labels are placed along each slice's bisector.
 */
package com.velrorio.base.customview.pieview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import app.chart.data.PieEntry;

/**
 * Pie or ring chart: one slice per entry, sized by its data. Setters return the view so calls
 * chain; refresh() redraws, animated when setShowAnimation(true).
 */
public class PieView extends View {
    /**
     * Entries are copied into this list by setPieEntries, so later changes to the caller's list
     * are not drawn.
     */
    private final List<PieEntry> entries = new ArrayList<>();
    private final Paint slicePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private float holeRadius = 0f;
    private float offset = 0f;
    private boolean showLabel = true;
    private boolean showAnimation = false;
    /**
     * This scales every sweep angle; at 1 the slices fill the full 360°.
     */
    private float progress = 1f;

    public PieView(Context context) {
        this(context, null);
    }

    public PieView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PieView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        slicePaint.setStyle(Paint.Style.STROKE);
        labelPaint.setColor(Color.WHITE);
        labelPaint.setTextAlign(Paint.Align.CENTER);
        labelPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
    }

    public PieView setPieEntries(List<PieEntry> pieEntries) {
        entries.clear();
        entries.addAll(pieEntries);
        return this;
    }

    /**
     * The hole as a fraction of the radius: 0 draws a full pie, 0.55 a ring.
     */
    public PieView setHoleRadius(float holeRadius) {
        this.holeRadius = holeRadius;
        return this;
    }

    /**
     * How far, in px, a raised slice moves out from the centre.
     */
    public PieView setOffset(float offset) {
        this.offset = offset;
        return this;
    }

    public PieView setShowLabel(boolean showLabel) {
        this.showLabel = showLabel;
        return this;
    }

    public PieView setShowAnimation(boolean showAnimation) {
        this.showAnimation = showAnimation;
        return this;
    }

    public void refresh() {
        if (showAnimation) {
            // The animator uses ValueAnimator's default duration and interpolator. Each frame
            // stores the fraction and requests a redraw.
            ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
            animator.addUpdateListener(animation -> {
                progress = (float) animation.getAnimatedValue();
                invalidate();
            });
            animator.start();
        } else {
            progress = 1f;
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float total = 0;
        for (PieEntry entry : entries) {
            total += entry.data;
        }
        // With no entries, or data summing to 0 or less, nothing is drawn, which also avoids
        // dividing by zero.
        if (total <= 0) {
            return;
        }
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // The offset is subtracted so a raised slice moved by offset still fits, e.g. a 200×200
        // view with offset 10 gives radius 90.
        float radius = Math.min(getWidth(), getHeight()) / 2f - offset;
        float ring = radius * (1 - holeRadius);
        slicePaint.setStrokeWidth(ring);
        // The stroke is centred on this circle. With radius 90 and holeRadius 0.5, ring is 45 and
        // mid is 67.5, covering 45–90; with holeRadius 0, ring 90 and mid 45 cover 0–90, a full
        // pie.
        float mid = radius - ring / 2;
        // -90° is twelve o'clock; slices follow clockwise, each starting where the previous one
        // ended.
        float start = -90f;
        for (PieEntry entry : entries) {
            float sweep = entry.data / total * 360f * progress;
            // This is the slice's bisector; the raised shift and the label both lie along it.
            double angle = Math.toRadians(start + sweep / 2);
            float dx = entry.raised ? (float) (Math.cos(angle) * offset) : 0f;
            float dy = entry.raised ? (float) (Math.sin(angle) * offset) : 0f;
            rect.set(cx - mid + dx, cy - mid + dy, cx + mid + dx, cy + mid + dy);
            slicePaint.setColor(entry.color);
            canvas.drawArc(rect, start, sweep, false, slicePaint);
            if (showLabel && entry.msg != null) {
                // The label sits on the mid circle, at the middle of the ring's thickness, moved
                // with the slice if it is raised.
                canvas.drawText(entry.msg, cx + dx + (float) Math.cos(angle) * mid,
                        cy + dy + (float) Math.sin(angle) * mid, labelPaint);
            }
            start += sweep;
        }
    }
}
