package com.talrerio.drawing.together.dialog;

import android.content.DialogInterface;

/**
 * Passes the clicked button (which) straight to the callback as its result.
 */
final class IndexChoiceListener implements DialogInterface.OnClickListener {
    final ThemeDialogs.ResultCallback callback;

    IndexChoiceListener(ThemeDialogs.ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.callback.onSelect(which);
    }
}
