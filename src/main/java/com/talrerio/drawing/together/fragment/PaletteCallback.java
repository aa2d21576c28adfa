/*
 * Links the custom palette to the color picker and the brush. The palette's neutral button opens a
 * picker over customColors, picked colors repaint the open palette's swatch, and OK applies the
 * tracker's current color to the brush.
 */
package com.talrerio.drawing.together.fragment;

import android.os.Bundle;

import com.talrerio.drawing.together.callback.PaletteListener;

class PaletteCallback implements PaletteListener {
    final BasePaintFragment scene;

    PaletteCallback(BasePaintFragment scene) {
        this.scene = scene;
    }

    @Override
    public void onColorPicked(int id) {
        ColorPickerDialog dialog = new ColorPickerDialog();
        Bundle bundle = new Bundle();
        bundle.putInt("selected_id", id);
        dialog.setArguments(bundle);
        dialog.show(scene.fragmentActivity.getSupportFragmentManager(), "color_picker");

        dialog.setColorCallback(scene.customPaletteListener);
        dialog.setSelectionSource(scene.customColors);
    }

    @Override
    public void onColorSizePicked(int selectedId, int color) {
        // If the palette is closed, the new color lives only in the tracker, where
        // ColorPickerOkListener already stored it.
        CustomPaletteDialog paletteDialog = (CustomPaletteDialog) scene.fragmentActivity.getSupportFragmentManager().findFragmentByTag("custom_palette");
        if (paletteDialog != null) {
            paletteDialog.setSwatchColor(selectedId, color);
        }
    }

    @Override
    public void onValuePicked(Object settings) {
        // The argument is not read, and with no current swatch nothing changes.
        if (scene.customColors.hasCurrent()) {
            scene.updateSelection(-2);
            scene.brush.setColor(scene.customColors.getCurrentValue());
            scene.brushPreview.invalidate();
        }
    }
}
