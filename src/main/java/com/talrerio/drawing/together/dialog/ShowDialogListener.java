/*
 * Dialog button handler that ignores which button was pressed and opens the self-theme input
 * dialog through ThemeDialogs, passing on the same ResultCallback it was built with.
 */
package com.talrerio.drawing.together.dialog;

import android.app.Activity;
import android.content.DialogInterface;

final class ShowDialogListener implements DialogInterface.OnClickListener {
    final Activity activity;
    final ThemeDialogs.ResultCallback callback;

    ShowDialogListener(Activity activity, ThemeDialogs.ResultCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ThemeDialogs.showSelfThemeInputDialog(this.activity, this.callback);
    }
}
