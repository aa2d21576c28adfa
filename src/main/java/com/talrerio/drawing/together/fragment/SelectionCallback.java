/*
 * Clears the owning fragment's drawing surface when the theme dialog reports any selection,
 * whatever its value; cancelling leaves the drawing as it is.
 */
package com.talrerio.drawing.together.fragment;

import com.talrerio.drawing.together.dialog.ThemeDialogs;

class SelectionCallback implements ThemeDialogs.ResultCallback {
    final BasePaintFragment.ClickHandler owner;

    SelectionCallback(BasePaintFragment.ClickHandler owner) {
        this.owner = owner;
    }

    @Override
    public void onSelect(Object value) {
        owner.fragment.binding.drawSurfaceView.clear();
    }

    @Override
    public void onCancel() {

    }
}
