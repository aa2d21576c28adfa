/*
 * Handles the main start button. It clears the Hawk "bitmap" entry, then on page 0 opens the level
 * theme dialog ending in NewPaintCallback. Any other page opens the time theme dialog ending in
 * CurrentPaintCallback.
 */
package com.talrerio.drawing.together.activity;

import android.view.View;

import com.talrerio.drawing.together.dialog.ThemeDialogs;
import com.orhanobut.hawk.Hawk;

class StartButtonListener implements View.OnClickListener {
    final MainActivity activity;

    StartButtonListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Hawk.delete("bitmap");

        if(activity.binding.viewPager.getCurrentItem() == 0){
            ThemeDialogs.showSavedThemeLevelDialog(activity, new NewPaintCallback(this));
        } else {
            ThemeDialogs.showSavedThemeTimeDialog(activity, new CurrentPaintCallback(this));
        }
    }
}
