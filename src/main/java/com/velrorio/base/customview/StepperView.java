/*
 * Builds a four-child horizontal row in code and keeps the text field as the single source of the
 * value. Tapping "-" or "+" parses the field, moves the value one step, clamps it to the min/max
 * from setup and writes it back formatted. That write fires the text watcher, which is how both
 * tapped and typed values reach the handler. setup must run before the buttons mean anything,
 * because min, max and point default to 0.
 */
package com.velrorio.base.customview;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velrorio.base.R;

import java.math.BigDecimal;

import app.callback.StringHandler;

/**
 * Number stepper: "-", an input (id et_input), "+" and the unit. Each step is one unit of the
 * last decimal place; every change of the input is passed to the handler.
 */
public class StepperView extends LinearLayout {
    private final EditText input;
    private final TextView unitView;
    /**
     * Bounds and point are set only by setup; they are read only in step and format, so typed text
     * outside them is not clamped.
     */
    private float min;
    private float max;
    private int point;
    private StringHandler handler;

    public StepperView(Context context) {
        this(context, null);
    }

    public StepperView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StepperView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        TextView minus = new TextView(context);
        minus.setText("-");
        minus.setOnClickListener(v -> step(-1));
        input = new EditText(context);
        input.setId(R.id.et_input);
        input.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        input.setGravity(Gravity.CENTER);
        TextView plus = new TextView(context);
        plus.setText("+");
        plus.setOnClickListener(v -> step(1));
        unitView = new TextView(context);
        addView(minus);
        addView(input);
        addView(plus);
        addView(unitView);
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only text that parses as a number is forwarded, so a half-typed "" or "-" is
                // kept in the field but not passed on.
                if (handler != null && current() != null) {
                    handler.onHandle(s.toString());
                }
            }
        });
    }

    public void setup(float value, float min, float max, int point, String unit, StringHandler handler) {
        // The handler is dropped while the initial text is set, so setup itself does not report a
        // change; it is attached only afterwards.
        this.handler = null;
        this.min = min;
        this.max = max;
        this.point = point;
        unitView.setText(unit);
        // Going through Float.toString keeps 0.1f as "0.1" instead of the long binary expansion
        // new BigDecimal(float) would give.
        input.setText(format(new BigDecimal(Float.toString(value))));
        this.handler = handler;
    }

    /**
     * Returns null for unparsable text, including the empty field.
     */
    private BigDecimal current() {
        try {
            return new BigDecimal(input.getText().toString());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private void step(int direction) {
        BigDecimal value = current();
        // An empty or unparsable field counts as min, so the first tap lands one step from min;
        // with min 0, "-" gives -0.1 at point 1, then clamps back to 0.
        if (value == null) {
            value = new BigDecimal(Float.toString(min));
        }
        // The step is 10^-point. For example, with point 1, "1.25" plus one step is 1.35; format
        // then rounds it to "1.4".
        value = value.add(BigDecimal.ONE.movePointLeft(point).multiply(BigDecimal.valueOf(direction)));
        if (value.compareTo(new BigDecimal(Float.toString(min))) < 0) {
            value = new BigDecimal(Float.toString(min));
        }
        if (value.compareTo(new BigDecimal(Float.toString(max))) > 0) {
            value = new BigDecimal(Float.toString(max));
        }
        input.setText(format(value));
    }

    private String format(BigDecimal value) {
        // Rounding is half-up to exactly point decimals, so point 2 always shows two places, e.g.
        // "3.00".
        return value.setScale(point, BigDecimal.ROUND_HALF_UP).toPlainString();
    }
}
