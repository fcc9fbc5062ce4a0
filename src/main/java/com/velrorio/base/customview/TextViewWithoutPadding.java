/*
 * Sizes and draws one text line to its ink bounds, dropping padding and font spacing. Both
 * onMeasure and onDraw call measureTextBounds, which fills the shared textBounds for the current
 * text and text size.
 */
package com.velrorio.base.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.velrorio.base.R;

public class TextViewWithoutPadding extends AppCompatTextView {

    public final Paint paint = new Paint();
    public final Rect textBounds = new Rect();

    public TextViewWithoutPadding(Context context) {
        this(context, null);
    }

    public TextViewWithoutPadding(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TextViewWithoutPadding(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.TextViewWithoutPadding,
                defStyle, 0);
        boolean isBoldText = array.getBoolean(R.styleable.TextViewWithoutPadding_boldText,false);
        if (isBoldText){
            paint.setFakeBoldText(true);
        }
        array.recycle();
    }

    @Override
    public void onDraw(Canvas canvas) {
        String text = measureTextBounds();
        int paddingLeft = textBounds.left;
        int baseline = textBounds.bottom;
        // The bounds are relative to the baseline origin. Shifting them makes top 0, so the
        // baseline lands at y = -top. For example, bounds (2,-30,100,8) become (0,0,98,38), and
        // the text is drawn at x -2, y 38-8 = 30.
        textBounds.offset(-paddingLeft, -textBounds.top);
        paint.setAntiAlias(true);
        paint.setColor(getCurrentTextColor());
        canvas.drawText(text, -paddingLeft, textBounds.bottom - baseline, paint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        measureTextBounds();
        // Replaces the size that super computed with the tight bounds, ignoring padding and the
        // measure specs.
        setMeasuredDimension(
                textBounds.right - textBounds.left,
                textBounds.bottom - textBounds.top);
    }

    public final String measureTextBounds() {
        String text = getText().toString();
        int length = text.length();
        paint.setTextSize(getTextSize());
        paint.getTextBounds(text, 0, length, textBounds);
        // Forces empty text to zero width.
        if (length == 0) {
            textBounds.right = textBounds.left;
        }
        return text;

    }
}
