/*
 * Seek bar listener that turns the bar's progress into drawTime on the shared ColorEntry and shows
 * it in the panel's drawTimeTextView; touch start and stop do nothing.
 */
package com.talrerio.drawing.together.dialog;

import android.app.Activity;
import android.widget.SeekBar;

import com.talrerio.drawing.together.R;
import com.talrerio.drawing.together.databinding.SeekBarPanelBinding;
import com.talrerio.drawing.together.model.ColorEntry;

final class StartTimeSeekListener implements SeekBar.OnSeekBarChangeListener {
    final ColorEntry settings;
    final SeekBarPanelBinding state;
    final Activity activity;

    StartTimeSeekListener(ColorEntry settings, SeekBarPanelBinding state, Activity activity) {
        this.settings = settings;
        this.state = state;
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Worked: progress 37 gives 37/10*10+10 = 40, and progress 0 or 9 gives 10, so the value
        // is one step above the floored progress. It runs on every change, from the user or from
        // code.
        ColorEntry entry = this.settings;
        // 10刻みに切り捨て、最小値を10にする
        entry.drawTime = progress / 10 * 10 + 10;
        // The text shows the same value just stored, through the time_view_text format.
        this.state.drawTimeTextView.setText(this.activity.getString(R.string.time_view_text, entry.drawTime));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
