/*
 * Hides MainActivity's title image once its hint animation ends; start and repeat events are
 * ignored. With a repeat count of 1, the end arrives after both runs.
 */
package com.talrerio.drawing.together.activity;

import android.view.View;
import android.view.animation.Animation;

class HintAnimationListener implements Animation.AnimationListener {
    final MainActivity activity;

    HintAnimationListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        activity.binding.titleImage.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
