/*
 * Category dialog callback that treats the result as a level index, draws a theme for it from the
 * application's ThemeDeck, stores theme and level in the owner's ColorEntry and shows both in the
 * owner's theme binding; cancelling changes nothing.
 */
package com.talrerio.drawing.together.dialog;

import com.talrerio.drawing.together.GlobalApplication;
import com.talrerio.drawing.together.R;
import com.talrerio.drawing.together.model.ThemeDeck;

class ThemeUpdateCallback implements ThemeDialogs.ResultCallback {
    final ThemeDialogListener owner;

    ThemeUpdateCallback(ThemeDialogListener owner) {
        this.owner = owner;
    }

    @Override
    public void onSelect(Object result) {
        // The application object must be a GlobalApplication, or this cast throws
        // ClassCastException.
        ThemeDeck themeDeck = ((GlobalApplication) this.owner.activity.getApplication()).themeDeck;
        // The result must be an Integer that also indexes theme_level below; level 2, for example,
        // needs at least three entries.
        Integer level = (Integer)result;
        String theme = themeDeck.drawTheme(level);
        this.owner.settings.theme = theme;
        this.owner.settings.level = level;


        String category = this.owner.activity.getResources().getStringArray(R.array.theme_level)[level];
        this.owner.dialogState.themeBinding.themeEdit.setText(this.owner.activity.getString(R.string.theme_text, theme));
        this.owner.dialogState.themeBinding.themeLevel.setText(this.owner.activity.getString(R.string.category_text, category));
    }

    @Override
    public void onCancel() {
    }
}
