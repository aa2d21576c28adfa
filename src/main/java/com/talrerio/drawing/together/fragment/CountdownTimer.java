/*
 * Once posted on the fragment's handler, it counts a paint round down by one each second and shows
 * the remaining time in totalText. It stops itself by calling advanceScene instead of posting
 * again.
 */
package com.talrerio.drawing.together.fragment;

import android.graphics.Color;

import com.talrerio.drawing.together.R;

/**
 * Re-posts itself on the fragment's handler every second until timeCount reaches 0, then
 * calls advanceScene.
 */
class CountdownTimer implements Runnable {
    final PaintTimerFragment fragment;

    CountdownTimer(PaintTimerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // The count drops before it is shown. So a count of 6 shows 5 and turns the text red, and
        // a count of 1 shows 0 and advances the scene.
        fragment.timeCount--;
        fragment.binding.totalText.setText(fragment.getString(R.string.time_view_text, fragment.timeCount));

        if (fragment.timeCount <= 0) {
            fragment.advanceScene();
        } else {
            if (fragment.timeCount == 5)
                fragment.binding.totalText.setTextColor(Color.RED);
            fragment.handler.postDelayed(this, 1000);
        }
    }
}
