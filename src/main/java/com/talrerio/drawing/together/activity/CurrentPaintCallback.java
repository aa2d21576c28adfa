/*
 * When a theme is picked, starts painting with the main pager's current page index as the paint
 * type and the picked value, cast to String, as the theme. Cancel does nothing.
 */
package com.talrerio.drawing.together.activity;

import com.talrerio.drawing.together.dialog.ThemeDialogs;

class CurrentPaintCallback implements ThemeDialogs.ResultCallback {
    final StartButtonListener owner;

    CurrentPaintCallback(StartButtonListener owner) {
        this.owner = owner;
    }

    @Override
    public void onSelect(Object value) {
        owner.activity.launchPaint(
                owner.activity.binding.viewPager.getCurrentItem(), (String) value);
    }

    @Override
    public void onCancel() {

    }
}
