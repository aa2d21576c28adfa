/*
 * Dialog button listener that reports a cancel to the callback and then hides the soft keyboard
 * tied to the given text field's window.
 */
package com.talrerio.drawing.together.dialog;

import android.content.DialogInterface;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

final class CancelInputClickListener implements DialogInterface.OnClickListener {
    final ThemeDialogs.ResultCallback callback;
    final InputMethodManager inputMethodManager;
    final EditText editText;

    CancelInputClickListener(ThemeDialogs.ResultCallback callback,
                             InputMethodManager inputMethodManager, EditText editText) {
        this.callback = callback;
        this.inputMethodManager = inputMethodManager;
        this.editText = editText;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        callback.onCancel();
        // The keyboard is hidden after the callback runs, using the text field's window token
        // rather than the dialog's. Flag 0 adds no extra hide conditions.
        inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }
}
