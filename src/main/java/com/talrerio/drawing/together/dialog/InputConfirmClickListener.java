/*
 * Positive-button listener for a free-text dialog. It passes the typed text to the callback's
 * onSelect, or reports a cancel when nothing was typed, and then hides the soft keyboard.
 */
package com.talrerio.drawing.together.dialog;

import android.content.DialogInterface;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

final class InputConfirmClickListener implements DialogInterface.OnClickListener {
    final EditText editText;
    final ThemeDialogs.ResultCallback callback;
    final InputMethodManager inputMethodManager;

    InputConfirmClickListener(EditText editText, ThemeDialogs.ResultCallback callback,
                              InputMethodManager inputMethodManager) {
        this.editText = editText;
        this.callback = callback;
        this.inputMethodManager = inputMethodManager;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Empty input counts as a cancel. Text made only of spaces is not empty and is passed on.
        if (!editText.getText().toString().isEmpty()) {
            String text = editText.getText().toString();
            callback.onSelect(text);
        } else {
            callback.onCancel();
        }
        // The keyboard is hidden on both branches, after the callback has run, using the text
        // field's window token.
        inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }
}
