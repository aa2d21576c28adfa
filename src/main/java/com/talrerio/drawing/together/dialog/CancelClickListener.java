/*
 * Dialog button listener that reports a cancel to the given result callback, whatever button index
 * it is attached to.
 */
package com.talrerio.drawing.together.dialog;

import android.content.DialogInterface;

final class CancelClickListener implements DialogInterface.OnClickListener {
    final ThemeDialogs.ResultCallback callback;

    CancelClickListener(ThemeDialogs.ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        callback.onCancel();
    }
}
