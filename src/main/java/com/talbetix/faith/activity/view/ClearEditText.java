/*
 * Two paths keep the clear icon current: focus changes and afterTextChanged both call
 * updateClearIcon. The touch handler takes a non-null right compound drawable to mean the icon is
 * showing. Clearing goes through setText, so it reaches the listener through afterTextChanged like
 * typed input does.
 */
package com.talbetix.faith.activity.view;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

/**
 * An EditText that shows a clear icon at its right end while it has focus and text; tapping the
 * icon empties it. Text changes are also reported to the InputListener, if one is set.
 */
public class ClearEditText extends EditText implements TextWatcher {

    private final Drawable clearIcon;
    private InputListener inputListener;

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Bounds must be set by hand because setCompoundDrawables, unlike the intrinsic-bounds
        // variant, draws with whatever bounds the drawable already has. Here they are a square
        // matching the text size in pixels.
        clearIcon = getResources().getDrawable(android.R.drawable.ic_menu_close_clear_cancel, null);
        int size = (int) getTextSize();
        clearIcon.setBounds(0, 0, size, size);
        addTextChangedListener(this);
        // At construction the view is not yet focused, so this starts with the icon hidden.
        updateClearIcon();
    }

    public void setTextChangedCallBack(InputListener listener) {
        this.inputListener = listener;
    }

    private void updateClearIcon() {
        Drawable[] drawables = getCompoundDrawables();
        boolean show = isFocused() && length() > 0;
        // Only the right slot changes; the left, top and bottom drawables are passed back as they
        // were.
        setCompoundDrawables(drawables[0], drawables[1], show ? clearIcon : null, drawables[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // getTotalPaddingRight includes the right drawable's width and its padding, so only a
        // release over the icon's column counts.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null
                && event.getX() >= getWidth() - getTotalPaddingRight()) {
            // This fires afterTextChanged, which hides the icon because the length is now 0 and
            // notifies the listener.
            setText("");
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        updateClearIcon();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The icon is updated first, so the listener sees the icon state that matches the new
        // text.
        updateClearIcon();
        if (inputListener != null) {
            inputListener.onInputChanged(s, this);
        }
    }
}
