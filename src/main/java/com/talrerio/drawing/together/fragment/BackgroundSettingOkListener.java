package com.talrerio.drawing.together.fragment;

import android.content.DialogInterface;

class BackgroundSettingOkListener implements DialogInterface.OnClickListener {
    final BackgroundSettingDialog owner;

    BackgroundSettingOkListener(BackgroundSettingDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Pending choices are written into the shared settings object only on OK, then handed to
        // the callback.
        owner.settings.lineInterval = owner.binding.seekBar.getProgress();
        owner.settings.hasHorizontalLines = owner.binding.longCheckbox.isChecked();
        owner.settings.hasVerticalLines = owner.binding.sideCheckbox.isChecked();
        owner.settings.backgroundColor = owner.backgroundColor;
        owner.settings.lineColor = owner.lineColor;
        owner.colorCallback.onValuePicked(owner.settings);
    }
}
