/*
 * Opens a picker for the swatch that the palette's neutral button refers to.
 */
package com.talrerio.drawing.together.fragment;

import android.view.View;

class PaletteNeutralClickListener implements View.OnClickListener {
    final PaletteShowListener owner;

    PaletteNeutralClickListener(PaletteShowListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        int selectedIndex;
        // A tapped swatch wins over the tracker's current one; for example, with current 3 and
        // tapped 7, swatch 7 is edited.
        if (owner.owner.selectedSwatch != null) {
            selectedIndex = owner.owner.selectedSwatch;
        } else {
            selectedIndex = owner.owner.paletteSettings.getCurrentIndex();
        }
        owner.owner.colorCallback.onColorPicked(selectedIndex);
    }
}
