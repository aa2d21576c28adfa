/*
 * Dialog button listener that sends the user to this app's system settings page through
 * ImageShareHelper.openAppSettings, whatever the button index.
 */
package com.talrerio.drawing.together.dialog;

import android.app.Activity;
import android.content.DialogInterface;

final class OpenSettingsClickListener implements DialogInterface.OnClickListener {
    final Activity activity;

    OpenSettingsClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ImageShareHelper.openAppSettings(activity);
    }
}
