/*
 * Show listener that sets the positive, neutral and negative buttons of an AlertDialog to the
 * font_size_normal dimension. It runs on show because getButton returns null until the dialog is
 * created, and each button is still checked because a dialog may not have that button.
 */
package com.talrerio.drawing.together.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.util.TypedValue;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;

import com.talrerio.drawing.together.R;

final class DialogButtonSizeListener implements DialogInterface.OnShowListener {
    final Activity activity;

    DialogButtonSizeListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onShow(DialogInterface dialogInterface) {
        // The cast needs the androidx AlertDialog; a dialog of another class here throws
        // ClassCastException.
        AlertDialog dialog = (AlertDialog)dialogInterface;
        Button positiveButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        // getDimension gives pixels already scaled for the screen, for example 16sp at density 2
        // and default font scale gives 32.
        float textSize = this.activity.getResources().getDimension(R.dimen.font_size_normal);
        if (positiveButton != null) {
            // Pixels match getDimension, so the size is not scaled twice.
            positiveButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        }

        Button neutralButton = dialog.getButton(DialogInterface.BUTTON_NEUTRAL);
        if (neutralButton != null) {
            neutralButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        }

        Button negativeButton = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        if (negativeButton != null) {
            negativeButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        }

    }
}
