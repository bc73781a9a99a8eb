/*
 * An edit field that keeps the caret pinned after the last character, never opens the selection
 * toolbar, and shows a drawable background only while focused. Each constructor installs the same
 * callback, and onSelectionChanged snaps any other caret position or range back to the end.
 */
package com.zenravan.studio.radio.utils;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

import com.zenravan.studio.malaysiatv.R;

public class CustomEditText extends AppCompatEditText {
    /**
     * Returning false from onCreateActionMode cancels the action mode, so the cut, copy and paste
     * bar does not appear on a long press.
     */
    ActionMode.Callback selectionCallback = new ActionMode.Callback() {
        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            return false;
        }

        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            return false;
        }

        @Override
        public void onDestroyActionMode(ActionMode mode) {

        }

        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            return false;
        }
    };

    public CustomEditText(Context context) {
        super(context);
        setCustomSelectionActionModeCallback(selectionCallback);
    }

    public CustomEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setCustomSelectionActionModeCallback(selectionCallback);
    }

    public CustomEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setCustomSelectionActionModeCallback(selectionCallback);

    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);

        if (focused) {
            setBackgroundResource(R.drawable.alarm_time_background_state);
        } else {
            // Without focus the field has no background at all.
            setBackground(null);
        }
    }

    @Override
    public void onSelectionChanged(int selStart, int selEnd) {
        // When the text is null the range is passed to super unchanged.
        CharSequence text = getText();
        if (text != null) {
            // For text "12:30" (length 5), a tap at index 2 gives (2, 2); setSelection(5, 5)
            // replaces it, and the early return keeps the rejected range from reaching super.
            if (selStart != text.length() || selEnd != text.length()) {
                setSelection(text.length(), text.length());
                return;
            }
        }

        super.onSelectionChanged(selStart, selEnd);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
    }

    @Override
    public void setCustomSelectionActionModeCallback(ActionMode.Callback actionModeCallback) {
        super.setCustomSelectionActionModeCallback(actionModeCallback);
    }
}
