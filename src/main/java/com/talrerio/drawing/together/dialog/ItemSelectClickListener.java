/*
 * List-dialog listener that passes the tapped item's position, counted from 0, to the callback's
 * onSelect as a boxed Integer.
 */
package com.talrerio.drawing.together.dialog;

import android.content.DialogInterface;

final class ItemSelectClickListener implements DialogInterface.OnClickListener {
    final ThemeDialogs.ResultCallback callback;

    ItemSelectClickListener(ThemeDialogs.ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        callback.onSelect(which);
    }
}
