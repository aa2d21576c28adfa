/*
 * Runs a timed drawing round as four scenes held in sceneType: a drawing countdown, an answer
 * dialog, a showing countdown and a start dialog. renderTimer shows the remaining seconds and
 * posts tickRunnable through a lazily created Handler; advanceScene stops the ticks and opens the
 * dialog after a countdown, and the dialog listeners call setScene to begin the next countdown.
 * timeCount and sceneType survive in the instance state, and onResume reloads both durations and
 * redraws the pending dialog or the running countdown.
 */
package com.talrerio.drawing.together.fragment;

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

/**
 * 制限時間つきお絵かき画面です。<br>
 */
public class PaintTimerFragment extends BasePaintFragment {

    /**
     * Handler
     */
    protected Handler handler;
    /**
     * Current scene dialog
     */
    private AlertDialog dialog;
    /**
     * Scene (0: draw, 1: answer dialog, 2: show, 3: start dialog)
     */
    private int sceneType = 0;
    /**
     * draw time
     */
    private int drawTime;
    /**
     * show time
     */
    private int showTime;
    /**
     * time count
     */
    int timeCount;
    /**
     * Timer Runnable
     */
    protected Runnable tickRunnable = new CountdownTimer(this);

    /**
     * Shows the answer dialog and, unless resuming, first captures the drawing into viewHistory.
     *
     * @param resume true when the dialog is only shown again after a resume.
     */
    private void renderAnswerScene(boolean resume) {

        // Start leads on to the show scene and Answer reports the result; the dialog cannot be
        // cancelled, so scene 1 is left only through one of these buttons.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(getString(R.string.paint_answer_dialog_title))
                .setMessage(getString(R.string.paint_answer_dialog_message, showTime))
                .setCancelable(false)
                .setPositiveButton(getString(R.string.start_text), new StartClickListener(this))
                .setNegativeButton(getString(R.string.answer_text), new AnswerClickListener(this));
        dialog = builder.create();
        dialog.show();
        // On resume the drawing was already captured when the scene first opened, so only the
        // surface is hidden and nothing is saved to the history again.
        if (resume) {
            binding.drawSurfaceView.setVisibility(View.INVISIBLE);
        } else {
            // The stroke in progress is drawn in before the capture. The captured bitmap is what
            // StartClickListener later shows as the preview.
            binding.drawSurfaceView.drawPending();
            binding.drawSurfaceView.invalidate();
            viewHistory.saveBitmap(ImageShareHelper.captureDrawing(binding.backgroundView, binding.drawSurfaceView));
            binding.drawSurfaceView.setVisibility(View.INVISIBLE);
            // A ThemeDialogs dialog still open from the drawing phase is hidden so the answer
            // dialog stands alone.
            Dialog currentDialog = ThemeDialogs.getCurrentDialog();
            if (currentDialog != null) {
                currentDialog.hide();
            }
            dismissDialogs();
        }
    }

    /**
     * Start scene.
     */
    private void renderStartScene() {
        Dialog currentDialog = ThemeDialogs.getCurrentDialog();
        if (currentDialog != null) {
            currentDialog.hide();
        }
        dismissDialogs();
        binding.previewImage.setVisibility(View.GONE);
        binding.drawSurfaceView.setVisibility(View.VISIBLE);
        // The surface is cleared before the start dialog. RestartClickListener clears it again
        // when drawing resumes.
        binding.drawSurfaceView.clearDrawing();
        binding.drawSurfaceView.invalidate();
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(getString(R.string.paint_dialog_title))
                .setMessage(getString(R.string.paint_dialog_message, drawTime))
                .setCancelable(false)
                .setPositiveButton(getString(R.string.start_text), new RestartClickListener(this));
        dialog = builder.create();
        dialog.show();
    }

    /**
     * Show the countdown and start the timer.
     */
    private void renderTimer() {
        binding.infoLayout.setVisibility(View.VISIBLE);
        switch (sceneType) {
            case 0:
                // A zero count means a fresh countdown; a nonzero one is a restored or paused
                // count and is kept, so resuming with 12 left continues from 12.
                if (timeCount == 0) {
                    timeCount = drawTime;
                }
                binding.optionsLayout.setVisibility(View.VISIBLE);
                binding.titleLabel.setText(DisplayUtils.formatLabel(getString(R.string.draw_time_button_text)));
                break;
            case 2:
                if (timeCount == 0) {
                    timeCount = showTime;
                }
                binding.optionsLayout.setVisibility(View.GONE);
                binding.titleLabel.setText(DisplayUtils.formatLabel(getString(R.string.show_time_button_text)));
                break;
            default:
                break;
        }
        binding.totalText.setText(getString(R.string.time_view_text, timeCount));
        int timeSize = getResources().getDimensionPixelSize(R.dimen.font_size_large);
        binding.totalText.setTextSize(TypedValue.COMPLEX_UNIT_PX, timeSize);
        // Counts of five or less are red from the start, so a resumed count of 4 is red at once.
        if (timeCount <= 5) {
            binding.totalText.setTextColor(Color.RED);
        } else {
            binding.totalText.setTextColor(Color.WHITE);
        }
        if (handler == null) {
            handler = new Handler();
        }
        // The first tick runs one second after the count is drawn; stopTimer removes it again.
        handler.postDelayed(tickRunnable, 1000);
    }

    /**
     * Change scene.
     */
    final void advanceScene() {
        // Pending ticks are removed before any dialog opens, so no tick fires in a dialog scene.
        stopTimer();
        switch (sceneType) {
            case 0:
                renderAnswerScene(false);
                // Types 1 and 3 are dialog scenes; calling this in either of them only stops the
                // timer.
                sceneType = 1;
                break;
            case 2:
                renderStartScene();
                sceneType = 3;
                break;
            default:
                break;
        }
    }

    /**
     * Change scene type.
     *
     * @param type scene-type
     */
    final void setScene(int type) {
        // Set before renderTimer, which reads sceneType to choose the duration and labels.
        sceneType = type;
        renderTimer();
    }

    /**
     * Stop handlers.
     */
    private void stopTimer() {
        if (handler != null) {
            handler.removeCallbacks(tickRunnable);
        }
    }

    @Override
    protected void setUpViews() {
        adView = new AdView(activity);
        String adUnitId = "ca-app-pub-0000000000000000/0000000000";
        AdViewHelper.attachBannerAd(adView, binding.toolbarLayout, adUnitId);
    }

    @Override
    protected void onBackPressed() {
        // Zeroing the count ends the countdown now and makes the next one start in full: back with
        // 12 seconds of drawing left opens the answer dialog, and setScene(2) later starts from
        // showTime.
        timeCount = 0;
        advanceScene();
    }

    @Override
    public void showMenu() {
        String[] menuItems = getResources().getStringArray(R.array.paint_menu_list);
        ThemeDialogs.showItemListDialog(activity, menuItems, new TimerCallbackAdapter(this));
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
        // Removing the pending tick here keeps the renderTimer call in onResume from queueing a
        // second one.
        stopTimer();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both durations must already be stored as integers under these keys, since the values are
        // unboxed to int.
        drawTime = Hawk.get("draw_time");
        showTime = Hawk.get("show_time");
        // Dialog scenes redraw their dialog only when none is showing, as after onDestroy
        // dismissed it; countdown scenes restart from the restored timeCount.
        if (sceneType == 3 || sceneType == 1) {
            if (sceneType == 3) {
                if (dialog == null || !dialog.isShowing()) {
                    renderStartScene();
                }
            } else {
                if (dialog == null || !dialog.isShowing()) {
                    renderAnswerScene(true);
                }
            }
        } else {
            renderTimer();
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // These two values rebuild the scene; the durations come back from Hawk in onResume.
        outState.putInt("time_count", timeCount);
        outState.putInt("scene_type", sceneType);
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // A missing key reads as 0, which renderTimer treats as a fresh countdown.
            timeCount = savedInstanceState.getInt("time_count");
            sceneType = savedInstanceState.getInt("scene_type");
        }
        super.onViewStateRestored(savedInstanceState);
    }

}
