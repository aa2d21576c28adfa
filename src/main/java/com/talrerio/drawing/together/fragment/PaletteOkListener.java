/*
 * Commits the palette's choice and notifies the callback.
 */
package com.talrerio.drawing.together.fragment;

import android.content.DialogInterface;

class PaletteOkListener implements DialogInterface.OnClickListener {
    final CustomPaletteDialog owner;

    PaletteOkListener(CustomPaletteDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // A tapped swatch becomes current and with no tap the existing current one stays; with
        // neither, OK closes without calling back.
        if (owner.selectedSwatch != null) {
            owner.paletteSettings.setCurrent(owner.selectedSwatch);
        } else if (!owner.paletteSettings.hasCurrent()) {
            return;
        }

        owner.colorCallback.onValuePicked(null);
    }
}
