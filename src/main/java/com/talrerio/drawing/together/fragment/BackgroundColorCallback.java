/*
 * Links the background settings dialog, the color picker and the fragment's background view. A
 * swatch tap opens a picker over the fragment's background color tracker, a picked color goes back
 * into the open settings dialog, and confirmed settings are applied to the background view.
 */
package com.talrerio.drawing.together.fragment;

import android.os.Bundle;

import com.talrerio.drawing.together.callback.PaletteListener;
import com.talrerio.drawing.together.model.BackgroundViewSetting;

class BackgroundColorCallback implements PaletteListener {
    final BasePaintFragment scene;

    BackgroundColorCallback(BasePaintFragment scene) {
        this.scene = scene;
    }

    @Override
    public void onColorPicked(int id) {
        ColorPickerDialog dialog = new ColorPickerDialog();
        Bundle bundle = new Bundle();
        bundle.putInt("selected_id", id);
        dialog.setArguments(bundle);
        dialog.show(scene.fragmentActivity.getSupportFragmentManager(), "background_color_picker");

        // DialogFragment.show commits its transaction asynchronously, so these setters still run
        // before the picker's onCreateDialog reads them.
        dialog.setColorCallback(scene.backgroundSettingListener);
        dialog.setSelectionSource(scene.backgroundColors);
    }

    @Override
    public void onColorSizePicked(int id, int color) {
        BackgroundSettingDialog dialog = (BackgroundSettingDialog) scene.fragmentActivity.getSupportFragmentManager().findFragmentByTag("background_setting");
        if (dialog != null) {
            // Id 0 is the background swatch and 1 the line swatch, as ColorViewClickListener sends
            // them; other ids, and a closed settings dialog, change nothing.
            if (id == 0) {
                dialog.setBackgroundColor(color);
            } else if (id == 1) {
                dialog.setLineColor(color);
            }
        }
    }

    @Override
    public void onValuePicked(Object settings) {
        scene.binding.backgroundView.setBackgroundViewSetting((BackgroundViewSetting) settings);
        scene.binding.backgroundView.invalidate();
    }
}
