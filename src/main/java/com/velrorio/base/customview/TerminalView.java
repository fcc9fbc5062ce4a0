/*
 * Shows a number and a label as one widget: the constructor reads TerminalLayout attributes,
 * inflates a vertical or horizontal child layout, and fills its number and label text views. The
 * number goes through one of three AmountUtil formatters, picked first by isTenThousand and then
 * by showFloat, both here and in setmNumText, so the two paths must stay in step. The public
 * fields hold the attribute values, and changing them later affects only later setmNumText calls.
 */
package com.velrorio.base.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import com.fenvetix.lib.util.AmountUtil;
import com.velrorio.base.R;

public class TerminalView extends RelativeLayout {

    public TextView textView, numTextView;
    public Drawable underlineBg;
    public boolean showFloat = false;

    public String text;
    public int textColor;
    public float textSize;

    public String numText;
    public int numColor;
    public float numSize;
    public boolean isTenThousand = false;

    /**
     * Returns the stored value, not the formatted text on screen; after an empty input to
     * setmNumText it reads back as "0".
     */
    public String getmNumText() {
        return numText;
    }

    /**
     * Writes into numTextView, which the constructor looks up. isTenThousand takes priority over
     * showFloat: with both true, formatAmount is used.
     */
    public void setmNumText(String numText) {
        if (TextUtils.isEmpty(numText)){
            this.numText = "0";
        }else{

            this.numText = numText;
        }

        if (isTenThousand){
            numTextView.setText(AmountUtil.formatAmount(this.numText));
            return;
        }

        numTextView.setText(showFloat ? AmountUtil.formatTosepara(this.numText)
                : AmountUtil.formatToseparaWithoutFloat(this.numText));
    }

    public TerminalView(Context context) {
        this(context, null);
    }

    public TerminalView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TerminalView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Every attribute must be read before a.recycle() below.
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.TerminalLayout, defStyleAttr, 0);
        isTenThousand = a.getBoolean(R.styleable.TerminalLayout_isTenThousand,false);
        underlineBg = a.getDrawable(R.styleable.TerminalLayout_underlineBgColor);
        showFloat = a.getBoolean(R.styleable.TerminalLayout_showFloat, false);

        // Sizes come back as whole pixels, or 0 when unset, and are later applied in pixel units,
        // so a missing numSize or textSize leaves that text at size 0.
        numSize = a.getDimensionPixelSize(R.styleable.TerminalLayout_numSize,0);
        textSize = a.getDimensionPixelSize(R.styleable.TerminalLayout_textSize,0);

        numText = a.getString(R.styleable.TerminalLayout_numText);
        text = a.getString(R.styleable.TerminalLayout_text);

        numColor = a.getColor(R.styleable.TerminalLayout_numColor, ContextCompat.getColor(getContext(), R.color.white));
        textColor = a.getColor(R.styleable.TerminalLayout_textColor, ContextCompat.getColor(getContext(), R.color.white));
        boolean vertical = a.getBoolean(R.styleable.TerminalLayout_vertical, false);

        boolean  needArrow = a.getBoolean(R.styleable.TerminalLayout_needArrow,true);
        a.recycle();

        View layout;
        if (vertical) {
            // Inflating with a null root drops the root's XML layout params, so addView gives it
            // the RelativeLayout default of wrap content.
            layout = LayoutInflater.from(getContext()).inflate(R.layout.layout_terminal_v, null);
        } else {
            layout = LayoutInflater.from(getContext()).inflate(R.layout.layout_terminal_h, null);
        }

        if (underlineBg != null) layout.findViewById(R.id.v).setBackground(underlineBg);

        // needArrow defaults to true, so the arrow shows unless the attribute turns it off.
        if (needArrow){
            layout.findViewById(R.id.iv_arrow).setVisibility(View.VISIBLE);
        }else{
            layout.findViewById(R.id.iv_arrow).setVisibility(View.GONE);
        }
        addView(layout);

        numTextView = (TextView) layout.findViewById(R.id.tv_num);
        numTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, numSize);
        if (isTenThousand){
            numTextView.setText(AmountUtil.formatAmount(numText));
        }else {
            numTextView.setText(showFloat ? AmountUtil.formatTosepara(numText)
                    : AmountUtil.formatToseparaWithoutFloat(numText));
        }
        numTextView.setTextColor(numColor);

        textView = (TextView) layout.findViewById(R.id.tv_text);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        textView.setText(text);
        textView.setTextColor(textColor);

        // setWillNotDraw(false) lets this container run its own drawing pass. Clearing the
        // background afterwards removes any background given in XML or a style.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        setWillNotDraw(false);
        ViewCompat.setBackground(TerminalView.this,null);
    }

}
