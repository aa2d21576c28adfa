/*
 * Runs timed drawing and showing phases on top of the paint fragment. sceneType says whether a
 * draw or a show countdown is running or which dialog has ended it. updateTimerView starts a timed
 * phase, refills timeCount from drawTime or showTime when it is zero, and posts tickRunnable one
 * second later. advanceScene stops the timer and turns DRAW into the answer dialog and SHOW into
 * the start dialog. timeCount and sceneType are kept in the saved state, and onResume uses them to
 * reopen the right dialog or restart the countdown.
 */
package com.talrerio.drawing.together.fragment;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.ads.AdView;
import com.talrerio.drawing.together.DisplayUtils;
import com.talrerio.drawing.together.R;
import com.talrerio.drawing.together.dialog.AdViewHelper;
import com.talrerio.drawing.together.dialog.ImageShareHelper;
import com.talrerio.drawing.together.dialog.ThemeDialogs;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.List;

public class TimedPaintScene extends BasePaintFragment {
    // Values held by sceneType
    static final int SCENE_DRAW = 0;
    private static final int SCENE_ANSWER_DIALOG = 1;
    static final int SCENE_SHOW = 2;
    private static final int SCENE_START_DIALOG = 3;

    /**
     * Phase lengths, reloaded from Hawk on every resume and used both as countdown starts and in
     * the dialog messages.
     */
    private int drawTime;
    private int showTime;
    /**
     * The remaining count for the current timed phase; zero means the next updateTimerView starts
     * a fresh phase.
     */
    int timeCount;

    int sceneType = SCENE_DRAW;

    /**
     * The scene dialog last shown, kept so onResume can tell whether it is still showing and
     * onDestroy can dismiss it.
     */
    private AlertDialog dialog;
    protected Handler handler;
    protected Runnable tickRunnable = new TimerTickRunnable(this);

    private void showAnswerDialog(boolean resumed) {
        AlertDialog.Builder b = new AlertDialog.Builder(activity);
        b.setTitle(getString(R.string.paint_answer_dialog_title))
                .setMessage(getString(R.string.add_paint_answer_dialog_message, showTime))
                .setCancelable(false)
                .setPositiveButton(getString(R.string.start_text), new ShowThemeClickListener(this))
                .setNegativeButton(getString(R.string.answer_text), new ConfirmClickListener(this));
        dialog = b.create();
        dialog.show();
        // On resume the drawing was already saved when this dialog first appeared, so only the
        // views are hidden again.
        if (resumed) {
            binding.previewImage.setVisibility(View.INVISIBLE);
            binding.drawSurfaceView.setVisibility(View.INVISIBLE);

        } else {
            // The surface is drawn and invalidated before the capture, and the capture happens
            // before both views are hidden.
            binding.drawSurfaceView.drawPending();
            binding.drawSurfaceView.invalidate();

            viewHistory.saveBitmap(ImageShareHelper.captureDrawing(binding.previewImage, binding.drawSurfaceView));

            binding.previewImage.setVisibility(View.INVISIBLE);
            binding.drawSurfaceView.setVisibility(View.INVISIBLE);
            Dialog currentDialog = ThemeDialogs.getCurrentDialog();
            if (currentDialog != null) {
                currentDialog.hide();
            }
            dismissDialogs();
        }
    }

    final void setSceneType(int sceneType) {
        // Setting the scene also starts its countdown through updateTimerView.
        this.sceneType = sceneType;
        updateTimerView();
    }

    final void startFadeAnimation() {
        List<Animator> items = new ArrayList<>();
        binding.subLabel.setVisibility(View.VISIBLE);
        // The label fades in over 1200 ms and then out over 700 ms, one after the other.
        ObjectAnimator fadeIn = ObjectAnimator.ofFloat(binding.subLabel, "alpha", 0, 1);
        fadeIn.setDuration(1200);
        ObjectAnimator fadeOut = ObjectAnimator.ofFloat(binding.subLabel, "alpha", 1, 0);
        fadeOut.setDuration(700);
        items.add(fadeIn);
        items.add(fadeOut);
        AnimatorSet set = new AnimatorSet();
        set.playSequentially(items);
        set.start();
    }

    final void advanceScene() {
        // Stopping first keeps a pending tick from running under the dialog; scene types other
        // than DRAW and SHOW only stop the timer.
        stopTimer();
        switch (sceneType) {
            case SCENE_DRAW:
                showAnswerDialog(false);
                // The dialog states are what onResume and the saved state use to reopen the dialog
                // after recreation.
                sceneType = SCENE_ANSWER_DIALOG;
                break;
            case SCENE_SHOW:
                showStartDialog();
                sceneType = SCENE_START_DIALOG;
                break;
        }
    }

    private void showStartDialog() {
        Dialog currentDialog = ThemeDialogs.getCurrentDialog();
        if (currentDialog != null) {
            currentDialog.hide();
        }

        dismissDialogs();
        binding.subLabel.setVisibility(View.GONE);
        binding.previewImage.setVisibility(View.INVISIBLE);

        AlertDialog.Builder b = new AlertDialog.Builder(activity);
        b.setTitle(getString(R.string.add_paint_dialog_title))
                .setMessage(getString(R.string.paint_dialog_message, drawTime))
                .setCancelable(false)
                .setPositiveButton(getString(R.string.start_text), new ResetClickListener(this));
        dialog = b.create();
        dialog.show();
    }

    private void updateTimerView() {
        binding.infoLayout.setVisibility(View.VISIBLE);
        switch (sceneType) {
            case SCENE_DRAW: {
                // A nonzero count is a restored or paused one and is continued: 12 after a
                // rotation resumes at 12, while 0 starts at drawTime.
                if (timeCount == 0) {
                    timeCount = drawTime;
                }
                binding.optionsLayout.setVisibility(View.VISIBLE);
                binding.titleLabel.setText(DisplayUtils.formatLabel(getString(R.string.draw_time_button_text)));
                break;
            }
            case SCENE_SHOW: {
                if (timeCount == 0) {
                    timeCount = showTime;
                }
                binding.optionsLayout.setVisibility(View.GONE);
                binding.titleLabel.setText(DisplayUtils.formatLabel(getString(R.string.confirm_time_button_text)));
                break;
            }
        }
        binding.totalText.setText(getString(R.string.time_view_text, timeCount));
        int timeSize = getResources().getDimensionPixelSize(R.dimen.font_size_large);
        binding.totalText.setTextSize(TypedValue.COMPLEX_UNIT_PX, timeSize);

        // A count of five or less is shown in red.
        if (timeCount <= 5) {
            binding.totalText.setTextColor(Color.RED);
        } else {
            binding.totalText.setTextColor(Color.WHITE);
        }
        // The Handler is created lazily on the thread that first runs this and is then reused, so
        // stopTimer removes the runnable from the same queue.
        if (handler == null) {
            handler = new Handler();
        }
        if (sceneType == SCENE_SHOW) {
            startFadeAnimation();
        }
        // Only one tick is posted here, one second later.
        handler.postDelayed(tickRunnable, 1000);
    }

    private void stopTimer() {
        if (handler != null) {
            handler.removeCallbacks(tickRunnable);
        }
    }

    @Override
    protected void setUpViews() {
        adView = new AdView(activity);
        AdViewHelper.attachBannerAd(adView, binding.toolbarLayout, "ca-app-pub-0000000000000000/0000000000");
    }

    @Override
    protected void onBackPressed() {
        // Zeroing the count ends the phase early and makes the next timed phase start full. For
        // example, back in DRAW with 40 left opens the answer dialog, and a later SHOW countdown
        // refills from showTime while the count is still zero.
        timeCount = 0;
        advanceScene();
    }

    @Override
    public void showMenu() {
        String[] items = getResources().getStringArray(R.array.paint_menu_list);
        ThemeDialogs.showItemListDialog(activity, items, new OptionCallback(this));
    }

    @Override
    public void onDestroy() {
        // The scene dialog goes with the screen; a recreated screen shows it again on resume.
        if (dialog != null) {
            dialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // No ticks run while paused; onResume restarts the countdown from timeCount.
        stopTimer();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Read on each resume, so changed durations apply to the next phase.
        drawTime = Hawk.get("draw_time");
        showTime = Hawk.get("show_time");
        // A dialog scene shows its dialog again only when none is showing, as after recreation
        // once onDestroy has dismissed the old one; a timed scene resumes its countdown.
        if (sceneType == SCENE_START_DIALOG || sceneType == SCENE_ANSWER_DIALOG) {
            if (sceneType == SCENE_START_DIALOG) {
                if (dialog == null || !dialog.isShowing()) {
                    showStartDialog();
                }
            } else {
                if (dialog == null || !dialog.isShowing()) {
                    showAnswerDialog(true);
                }
            }
        } else {
            updateTimerView();
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {

        super.onSaveInstanceState(outState);
        outState.putInt("time_count", timeCount);
        outState.putInt("scene_type", sceneType);
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // Missing keys read as 0, which is SCENE_DRAW with a fresh count.
            timeCount = savedInstanceState.getInt("time_count");
            sceneType = savedInstanceState.getInt("scene_type");
        }
        super.onViewStateRestored(savedInstanceState);
    }
}
