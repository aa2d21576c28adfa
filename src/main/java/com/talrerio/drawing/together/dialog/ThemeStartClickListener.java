/*
 * Start-button listener that saves the config's draw and show times to Hawk under "draw_time" and
 * "show_time", then passes the theme String to onSelect. The saved times fill in the next theme
 * time dialog.
 */
package com.talrerio.drawing.together.dialog;

import android.content.DialogInterface;

import com.talrerio.drawing.together.model.ColorEntry;
import com.orhanobut.hawk.Hawk;

final class ThemeStartClickListener implements DialogInterface.OnClickListener {
    final ColorEntry themeConfig;
    final ThemeDialogs.ResultCallback callback;

    ThemeStartClickListener(ColorEntry themeConfig, ThemeDialogs.ResultCallback callback) {
        this.themeConfig = themeConfig;
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Hawk.put("draw_time", themeConfig.drawTime);
        Hawk.put("show_time", themeConfig.showTime);
        callback.onSelect(themeConfig.theme);
    }
}
