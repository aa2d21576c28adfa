/*
 * Dialog button listener that shares an already saved image file, with its theme text, through
 * ImageShareHelper.shareImage. The file and theme are fixed when the listener is built, so the
 * file must still exist when the button is pressed.
 */
package com.talrerio.drawing.together.dialog;

import android.app.Activity;
import android.content.DialogInterface;

import java.io.File;

final class ShareClickListener implements DialogInterface.OnClickListener {
    final Activity activity;
    final File file;
    final String theme;

    ShareClickListener(Activity activity, File file, String theme) {
        this.activity = activity;
        this.file = file;
        this.theme = theme;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ImageShareHelper.shareImage(activity, file, theme);
    }
}
