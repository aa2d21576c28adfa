/*
 * Commits a picked color to the owning picker's tracker slot and then reports it to the picker's
 * callback.
 */
package com.talrerio.drawing.together.fragment;

import android.content.DialogInterface;

class ColorPickerOkListener implements b.b.a.a.a_2 {
    final ColorPickerDialog owner;
    final int selectedId;

    ColorPickerOkListener(ColorPickerDialog owner, int selectedId) {
        this.owner = owner;
        this.selectedId = selectedId;
    }

    @Override
    public void a(DialogInterface dialog, int selectedColor, Integer[] allColors) {
        // The tracker is updated first, so a callback that reads it sees the new color.
        owner.settings.setValue(selectedId, selectedColor);
        owner.colorCallback.onColorSizePicked(selectedId, selectedColor);
    }
}
