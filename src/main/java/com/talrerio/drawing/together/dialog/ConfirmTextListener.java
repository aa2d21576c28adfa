/*
 * Dialog button handler that passes the theme held in the shared ColorEntry to the callback,
 * whichever button index it gets.
 */
package com.talrerio.drawing.together.dialog;

import android.content.DialogInterface;

import com.talrerio.drawing.together.model.ColorEntry;

final class ConfirmTextListener implements DialogInterface.OnClickListener {
    final ThemeDialogs.ResultCallback callback;
    final ColorEntry settings;

    ConfirmTextListener(ThemeDialogs.ResultCallback callback, ColorEntry settings) {
        this.callback = callback;
        this.settings = settings;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The theme is read at click time, so changes made to the entry after construction are
        // what the callback receives.
        this.callback.onSelect(this.settings.theme);
    }
}
