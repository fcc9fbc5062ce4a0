/*
 * Keeps the end compound drawable in step with focus, enabled state and text. The text watcher and
 * onFocusChanged both call updateClearIcon, which swaps the clear drawable in or out and leaves
 * the other three slots as they are. A touch release near the right edge while the icon shows
 * empties the field.
 */
package com.velrorio.base.customview;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

/**
 * EditText with a clear button at its end, shown while it has focus and text; tapping the button
 * empties the field.
 */
public class ClearEditText extends AppCompatEditText {
    private Drawable clearDrawable;

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Index 2 is the end slot; a drawable set there in XML becomes the clear button, otherwise
        // a platform icon is used.
        Drawable end = getCompoundDrawablesRelative()[2];
        clearDrawable = end != null ? end : ContextCompat.getDrawable(context, android.R.drawable.ic_menu_close_clear_cancel);
        // Bounds are needed because setCompoundDrawablesRelative, unlike its WithIntrinsicBounds
        // form, draws with the drawable's existing bounds.
        clearDrawable.setBounds(0, 0, clearDrawable.getIntrinsicWidth(), clearDrawable.getIntrinsicHeight());
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs for every edit, including the setText("") from a tap, so the icon hides
                // once the field is empty.
                updateClearIcon();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // No focus exists during construction, so this first call hides even an XML end drawable
        // until focus arrives.
        updateClearIcon();
    }

    private void updateClearIcon() {
        // Focused, enabled and holding "12" shows the button; losing focus, being disabled or
        // emptying the field hides it.
        boolean show = hasFocus() && isEnabled() && getText() != null && getText().length() > 0;
        Drawable[] drawables = getCompoundDrawablesRelative();
        setCompoundDrawablesRelative(drawables[0], drawables[1], show ? clearDrawable : null, drawables[3]);
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        updateClearIcon();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only a release counts, and only while the icon is shown. A width of 600, right padding
        // of 16 and a 48 px icon make x >= 536 a hit.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawablesRelative()[2] != null
                && event.getX() >= getWidth() - getPaddingRight() - clearDrawable.getBounds().width()) {
            setText("");
            // Consumes the release so the base EditText does not also handle it.
            return true;
        }
        return super.onTouchEvent(event);
    }
}
