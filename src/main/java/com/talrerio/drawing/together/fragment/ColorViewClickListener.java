/*
 * Turns a tap on a background setting swatch into a picker request: 0 for the background color
 * view and 1 for any other view, matching the ids BackgroundColorCallback branches on.
 */
package com.talrerio.drawing.together.fragment;

import android.view.View;

import com.talrerio.drawing.together.R;

class ColorViewClickListener implements View.OnClickListener {
    final BackgroundSettingDialog owner;

    ColorViewClickListener(BackgroundSettingDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.background_color_view) {
            owner.colorCallback.onColorPicked(0);
        } else {
            owner.colorCallback.onColorPicked(1);
        }
    }
}
