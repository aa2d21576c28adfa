/*
 * Wires the palette's neutral button once the dialog is on screen and enables the button only when
 * there is a swatch to edit.
 */
package com.talrerio.drawing.together.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;

class PaletteShowListener implements DialogInterface.OnShowListener {
    final CustomPaletteDialog owner;
    final AlertDialog dialog;

    PaletteShowListener(CustomPaletteDialog owner, AlertDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onShow(DialogInterface dialog) {
        // Buttons exist only once the dialog is shown, hence here.
        owner.neutralButton = this.dialog.getButton(DialogInterface.BUTTON_NEUTRAL);
        // A listener set on the Button itself replaces AlertDialog's dismissing handler, so the
        // palette stays open under the picker.
        owner.neutralButton.setOnClickListener(new PaletteNeutralClickListener(this));

        // A fresh palette with no current swatch and no tap starts with the button disabled until
        // PaletteSwatchClickListener enables it.
        if ((owner.selectedSwatch != null) || owner.paletteSettings.hasCurrent()) {
            owner.neutralButton.setEnabled(true);
        } else if (owner.neutralButton != null) {
            owner.neutralButton.setEnabled(false);
        }
    }
}
