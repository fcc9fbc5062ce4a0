/*
 * Paints a pull-to-refresh header over the image. Once its layout-params height passes 1dp, it
 * fills with bgColor and draws a band and a cubic curve whose depth follows that height. It then
 * shows a pull or release prompt, depending on maxHeight. The owner changes
 * getLayoutParams().height while the user pulls, and requestLayout is overridden to also
 * invalidate, so each change redraws.
 */
package com.velrorio.base.customview.loadmorerecyclerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class AnimImageView extends AppCompatImageView {
    public Path curvePath;
    public Paint bgPaint;
    public Paint textPaint;

    // 当前 View 的高度
    public int viewHeight;
    public int screenWidth;
    //屏幕的水平中心。
    public int centerX;
    public int oneDp;

    public float textWidth;
    public String pullText = "下拉刷新";

    //高度达到该值时提示松手刷新
    public int maxHeight;
    public int bgColor = Color.WHITE;

    public AnimImageView(Context context) {
        this(context, null);
    }

    public AnimImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AnimImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        oneDp = AnimView.dpToPx(context, 1);
        // Widths come from the screen, not from the view, so the drawing spans the full display
        // width.
        screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        centerX = screenWidth / 2;

        bgPaint = new Paint();
        bgPaint.setColor(Color.WHITE);
        bgPaint.setAntiAlias(true);

        textPaint = new Paint();
        textPaint.setColor(Color.WHITE);
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(28);

        curvePath = new Path();

        // The text width is measured once at the fixed 28px size. Text placed at centerX -
        // textWidth ends at the horizontal centre.
        textWidth = textPaint.measureText(pullText);

    }

    /**
     *
     * @param bgColor 背景色
     */
    public void setColors(int bgColor, int curveColor) {
        // bgColor is used for both the canvas fill and the text paint, while curveColor paints the
        // band and the curve.
        bgPaint.setColor(curveColor);
        this.textPaint.setColor(bgColor);
        this.bgColor = bgColor;
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        //下拉高度超过1dp 时才开始绘制
        if (getLayoutParams().height > oneDp) {
            viewHeight = getLayoutParams().height;
            canvas.drawColor(bgColor);
            //绘制顶部矩形，其中的130 是绘制圆弧时的起始位置
            canvas.drawRect(0, 0, screenWidth, 130, bgPaint);
            //高度超过130 时绘制弧形，起始Y 位置同样为130
            if (viewHeight > 130) {
                curvePath.reset();
                curvePath.moveTo(0, 130);
                //圆弧的控制点位于水平中心、View 底部
                curvePath.cubicTo(centerX,viewHeight, centerX, viewHeight, screenWidth, 130);
                canvas.drawPath(curvePath, bgPaint);
            }
            // maxHeight is 0 until setMaxHeight is called, so until then every drawn height shows
            // the release prompt.
            if (viewHeight >= maxHeight) {
                canvas.drawText("松手刷新", centerX - textWidth, 50, textPaint);
                canvas.drawText("松手刷新", centerX - textWidth, 50, textPaint);
            } else {
                canvas.drawText("下拉刷新", centerX - textWidth, 50, textPaint);
                canvas.drawText("下拉刷新", centerX - textWidth, 50, textPaint);
            }
        }
    }

    @Override
    public void requestLayout() {
        super.requestLayout();
        invalidate();
    }

    @Override
    public void setMaxHeight(int maxHeight) {
        // Only stores the threshold that draw compares against.
        this.maxHeight = maxHeight;
    }

}
