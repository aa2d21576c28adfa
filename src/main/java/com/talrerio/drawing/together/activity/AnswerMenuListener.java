/*
 * Handles taps on the answer screen's menu list by position: 1 opens the rating dialog, 2 opens
 * the back-confirm dialog, and 0 or any other position does nothing.
 */
package com.talrerio.drawing.together.activity;

import android.content.DialogInterface;

import com.talrerio.drawing.together.dialog.ThemeDialogs;

class AnswerMenuListener implements DialogInterface.OnClickListener {
    final AnswerActivity owner;

    AnswerMenuListener(AnswerActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (which){
            case 0:
                break;

            case 1:
                ThemeDialogs.showRatingDialog(owner);
                break;

            case 2:
                ThemeDialogs.showBackConfirmDialog(owner);
                break;
        }
    }
}
