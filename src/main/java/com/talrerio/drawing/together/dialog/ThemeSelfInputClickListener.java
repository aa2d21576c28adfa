/*
 * Neutral-button listener that opens the free-text theme dialog. It hands that dialog a
 * SelfThemeInputCallback built on this listener, so the callback can reach the stored activity,
 * config and original callback.
 */
package com.talrerio.drawing.together.dialog;

import android.app.Activity;
import android.content.DialogInterface;

import com.talrerio.drawing.together.model.ColorEntry;

final class ThemeSelfInputClickListener implements DialogInterface.OnClickListener {
    final Activity activity;
    final ColorEntry themeConfig;
    final ThemeDialogs.ResultCallback callback;

    ThemeSelfInputClickListener(Activity activity, ColorEntry themeConfig,
                                ThemeDialogs.ResultCallback callback) {
        this.activity = activity;
        this.themeConfig = themeConfig;
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface iface, int which) {
        ThemeDialogs.showSelfThemeInputDialog(activity, new SelfThemeInputCallback(this));
    }
}
