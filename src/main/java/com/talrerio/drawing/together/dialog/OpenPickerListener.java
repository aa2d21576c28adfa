/*
 * Click handler that opens the category dialog from ThemeDialogs and passes itself to a new
 * ThemeLevelCallback; the three fields are package-visible, so code in this package, such as that
 * callback, can read them.
 */
package com.talrerio.drawing.together.dialog;

import android.app.Activity;
import android.view.View;

import com.talrerio.drawing.together.databinding.ThemeBaseBinding;
import com.talrerio.drawing.together.model.ColorEntry;

final class OpenPickerListener implements View.OnClickListener {
    final Activity activity;
    final ColorEntry settings;
    final ThemeBaseBinding dialogState;

    OpenPickerListener(Activity activity, ColorEntry settings, ThemeBaseBinding dialogState) {
        this.activity = activity;
        this.settings = settings;
        this.dialogState = dialogState;
    }

    @Override
    public void onClick(View view) {
        ThemeDialogs.showCategoryDialog(this.activity, new ThemeLevelCallback(this));
    }
}
