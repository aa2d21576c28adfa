/*
 * Click handler that opens the category dialog paired with a ThemeUpdateCallback that holds this
 * listener. That callback reads activity, settings and dialogState from here to store the drawn
 * theme and level and show them in the panel.
 */
package com.talrerio.drawing.together.dialog;

import android.app.Activity;
import android.view.View;

import com.talrerio.drawing.together.databinding.SeekBarPanelBinding;
import com.talrerio.drawing.together.model.ColorEntry;

final class ThemeDialogListener implements View.OnClickListener {
    final Activity activity;
    final ColorEntry settings;
    final SeekBarPanelBinding dialogState;

    ThemeDialogListener(Activity activity, ColorEntry settings, SeekBarPanelBinding dialogState) {
        this.activity = activity;
        this.settings = settings;
        this.dialogState = dialogState;
    }

    @Override
    public void onClick(View view) {
        ThemeDialogs.showCategoryDialog(this.activity, new ThemeUpdateCallback(this));
    }
}
