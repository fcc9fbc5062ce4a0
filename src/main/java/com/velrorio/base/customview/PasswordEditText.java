/*
 * One flag holds shown or hidden. Each release over the end drawable flips it, and applyVisibility
 * switches the input type between the visible and hidden password variations while keeping the
 * cursor in place. The constructor installs the toggle drawable and starts hidden.
 */
package com.velrorio.base.customview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

/**
 * Password field with a toggle at its end that shows or hides the text.
 */
public class PasswordEditText extends AppCompatEditText {
    private final Drawable toggleDrawable;
    private boolean visible = false;

    public PasswordEditText(Context context) {
        this(context, null);
    }

    public PasswordEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public PasswordEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Drawable end = getCompoundDrawablesRelative()[2];
        // Reuses an end drawable set in XML, otherwise a platform icon; the same drawable serves
        // both states.
        toggleDrawable = end != null ? end : ContextCompat.getDrawable(context, android.R.drawable.ic_menu_view);
        toggleDrawable.setBounds(0, 0, toggleDrawable.getIntrinsicWidth(), toggleDrawable.getIntrinsicHeight());
        Drawable[] drawables = getCompoundDrawablesRelative();
        // Keeps the start, top and bottom drawables and puts the toggle in the end slot.
        setCompoundDrawablesRelative(drawables[0], drawables[1], toggleDrawable, drawables[3]);
        applyVisibility();
    }

    private void applyVisibility() {
        // The cursor end is saved before setInputType and restored after it, so toggling leaves
        // the cursor where it was; -1 means no selection, and then nothing is restored.
        int selection = getSelectionEnd();
        setInputType(InputType.TYPE_CLASS_TEXT | (visible
                ? InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD : InputType.TYPE_TEXT_VARIATION_PASSWORD));
        if (selection >= 0) {
            setSelection(selection);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With a width of 500, right padding of 12 and a 48 px icon, any release at x >= 440
        // toggles.
        if (event.getAction() == MotionEvent.ACTION_UP
                && event.getX() >= getWidth() - getPaddingRight() - toggleDrawable.getBounds().width()) {
            visible = !visible;
            applyVisibility();
            return true;
        }
        return super.onTouchEvent(event);
    }
}
