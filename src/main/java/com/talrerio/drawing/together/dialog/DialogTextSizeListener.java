/*
 * When an AlertDialog is shown, sets the text of its positive, neutral and negative buttons to the
 * font_size_normal dimension. It runs as an on-show listener because the dialog's buttons are only
 * ready for changes once it has been shown.
 */
package com.talrerio.drawing.together.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.util.TypedValue;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;

import com.talrerio.drawing.together.R;

final class DialogTextSizeListener implements DialogInterface.OnShowListener {
    final Activity activity;

    DialogTextSizeListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onShow(DialogInterface dialog) {
        // The cast means this listener may only be set on androidx AlertDialog instances; any
        // other dialog type throws ClassCastException.
        AlertDialog d = (AlertDialog) dialog;
        Button positive = d.getButton(DialogInterface.BUTTON_POSITIVE);
        // getDimension already returns pixels, so the size is applied with COMPLEX_UNIT_PX to
        // avoid scaling it a second time.
        float textSize = activity.getResources().getDimension(R.dimen.font_size_normal);
        if (positive != null) positive.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        Button neutral = d.getButton(DialogInterface.BUTTON_NEUTRAL);
        if (neutral != null) neutral.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        Button negative = d.getButton(DialogInterface.BUTTON_NEGATIVE);
        if (negative != null) negative.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
    }
}
