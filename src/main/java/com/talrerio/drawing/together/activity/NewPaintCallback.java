/*
 * After a theme is chosen in the level dialog, starts paint type 0 with the chosen value, cast to
 * String, as the theme. Cancel does nothing.
 */
package com.talrerio.drawing.together.activity;

import com.talrerio.drawing.together.dialog.ThemeDialogs;

class NewPaintCallback implements ThemeDialogs.ResultCallback {
    final StartButtonListener owner;

    NewPaintCallback(StartButtonListener owner) {
        this.owner = owner;
    }

    @Override
    public void onSelect(Object value) {
        owner.activity.launchPaint(0, (String) value);
    }

    @Override
    public void onCancel() {

    }
}
