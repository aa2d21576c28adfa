/*
 * Handles a ThemeDialogs result on the timer screen. Only result 1 opens the back confirmation,
 * and every other value does nothing.
 */
package com.talrerio.drawing.together.fragment;

import com.talrerio.drawing.together.dialog.ThemeDialogs;

class TimerCallbackAdapter implements ThemeDialogs.ResultCallback {
    final PaintTimerFragment fragment;

    TimerCallbackAdapter(PaintTimerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSelect(Object index) {
        // The result must be an Integer. Another type makes this cast throw, and so does null.
        int value = (int)index;
        if (value != 0) {
            if (value == 1) {
                ThemeDialogs.showBackConfirmDialog(fragment.activity);
            }
        }
    }

    @Override
    public void onCancel() {

    }
}
