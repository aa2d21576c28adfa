/*
 * Continues the theme flow once the typed-theme dialog closes: on select, the result becomes the
 * shared config's theme, and the time dialog then reopens with the holder's activity, callback and
 * config.
 */
package com.talrerio.drawing.together.dialog;

import com.talrerio.drawing.together.model.ColorEntry;

class SelfThemeInputCallback implements ThemeDialogs.ResultCallback {
    final ThemeSelfInputClickListener holder;

    SelfThemeInputCallback(ThemeSelfInputClickListener holder) {
        this.holder = holder;
    }

    @Override
    public void onSelect(Object result) {
        ColorEntry config = holder.themeConfig;
        // A result that is not a String throws ClassCastException here.
        config.theme = (String)result;
        ThemeDialogs.showThemeTimeDialog(holder.activity, holder.callback, config);
    }

    /**
     * Cancelling still continues to the time dialog, keeping the previous label.
     */
    @Override
    public void onCancel() {
        ThemeDialogs.showThemeTimeDialog(holder.activity, holder.callback, holder.themeConfig);
    }
}
