package com.talrerio.drawing.together.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;

import com.talrerio.drawing.together.R;

/**
 * Sets all dialog buttons to one text size once the dialog is shown.
 */
final class DialogButtonSizeListener implements DialogInterface.OnShowListener {
    final Activity activity;

    DialogButtonSizeListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onShow(DialogInterface dialogInterface) {
        // The buttons are only reachable once the dialog is shown; getButton returns null for a
        // button the dialog lacks.
        AlertDialog dialog = (AlertDialog)dialogInterface;
        // -1, -3 and -2 are the positive, neutral and negative buttons.
        Button positiveButton = dialog.getButton(-1);
        float textSize = this.activity.getResources().getDimension(R.dimen.font_size_normal);
        if (positiveButton != null) {
            // Unit 0 is pixels, which matches getDimension, so the size is not scaled twice.
            positiveButton.setTextSize(0, textSize);
        }

        Button neutralButton = dialog.getButton(-3);
        if (neutralButton != null) {
            neutralButton.setTextSize(0, textSize);
        }

        Button negativeButton = dialog.getButton(-2);
        if (negativeButton != null) {
            negativeButton.setTextSize(0, textSize);
        }

    }
}
