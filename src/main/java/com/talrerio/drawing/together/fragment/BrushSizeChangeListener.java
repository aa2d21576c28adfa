/*
 * Maps the brush-size seek bar straight onto the owner's brush: each progress value becomes the
 * brush size and the preview is redrawn.
 */
package com.talrerio.drawing.together.fragment;

import android.widget.SeekBar;

class BrushSizeChangeListener implements SeekBar.OnSeekBarChangeListener {
    final BasePaintFragment owner;

    BrushSizeChangeListener(BasePaintFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // fromUser is not checked, so a progress change made in code also resizes the brush.
        owner.brush.setSize(progress);
        owner.brushPreview.invalidate();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
