/*
 * Callback for the level list. When a level is picked, it draws a theme of that level from the
 * application's ThemeDeck, stores it in the holder's settings and updates the holder's theme and
 * category labels. A cancel changes nothing.
 */
package com.talrerio.drawing.together.dialog;

import com.talrerio.drawing.together.GlobalApplication;
import com.talrerio.drawing.together.R;
import com.talrerio.drawing.together.model.ThemeDeck;

class ThemeLevelCallback implements ThemeDialogs.ResultCallback {
    final OpenPickerListener holder;

    ThemeLevelCallback(OpenPickerListener holder) {
        this.holder = holder;
    }

    @Override
    public void onCancel() {
        // no-op
    }

    @Override
    public void onSelect(Object selected) {
        ThemeDeck themeDeck = ((GlobalApplication) holder.activity.getApplication()).themeDeck;
        // selected must be an Integer that is a valid theme_level index, as
        // LevelSelectClickListener passes. Any other type throws ClassCastException.
        Integer level = (Integer) selected;
        String theme = themeDeck.drawTheme(level);
        // Updating settings.theme makes the confirm button use the newly drawn theme, not the old
        // one.
        holder.settings.theme = theme;
        String category = holder.activity.getResources().getStringArray(R.array.theme_level)[level];
        holder.dialogState.themeEdit.setText(holder.activity.getString(R.string.theme_text, theme));
        holder.dialogState.themeLevel.setText(holder.activity.getString(R.string.category_text, category));
    }
}
