package com.talrerio.drawing.together.dialog;

import com.talrerio.drawing.together.GlobalApplication;
import com.talrerio.drawing.together.R;
import com.talrerio.drawing.together.model.ThemeDeck;

class ThemeUpdateCallback implements ThemeDialogs.ResultCallback {
    final ThemeDialogListener owner;

    ThemeUpdateCallback(ThemeDialogListener owner) {
        this.owner = owner;
    }

    /**
     * The result is the chosen category index; it selects both the drawn theme and the label from
     * theme_level, so the two must use the same order.
     */
    @Override
    public void onSelect(Object result) {
        GlobalApplication storage = (GlobalApplication)this.owner.activity.getApplication();
        ThemeDeck themeDeck = storage.storage;
        Integer label = (Integer)result;
        String theme = themeDeck.drawTheme(label);
        this.owner.settings.label = theme;
        this.owner.settings.colorValue = label;


        String level = this.owner.activity.getResources().getStringArray(R.array.theme_level)[label];
        this.owner.dialogState.themeBinding.themeEdit.setText(this.owner.activity.getString(R.string.theme_text, theme));
        this.owner.dialogState.themeBinding.themeLevel.setText(this.owner.activity.getString(R.string.category_text, level));
    }

    /**
     * Cancel leaves the current theme unchanged.
     */
    @Override
    public void onCancel() {
    }
}
