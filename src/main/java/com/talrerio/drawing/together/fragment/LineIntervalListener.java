/*
 * Keeps the interval label in step with the seek bar while it moves; the setting itself is written
 * only when OK is pressed.
 */
package com.talrerio.drawing.together.fragment;

import android.widget.SeekBar;

import com.talrerio.drawing.together.R;

class LineIntervalListener implements SeekBar.OnSeekBarChangeListener {
    final BackgroundSettingDialog owner;

    LineIntervalListener(BackgroundSettingDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        String[] items = owner.getResources().getStringArray(R.array.line_interval_text);
        // progress indexes line_interval_text, so the seek bar's maximum must not exceed the
        // array's last index.
        owner.binding.intervalTextView.setText(items[progress]);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
