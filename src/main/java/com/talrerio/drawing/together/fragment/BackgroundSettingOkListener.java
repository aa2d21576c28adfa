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
        // the callback. The crossed field names mirror setSettings.
        owner.settings.strokeWidth = owner.binding.seekBar.getProgress();
        owner.settings.hasBorder = owner.binding.longCheckbox.isChecked();
        owner.settings.hasShadow = owner.binding.sideCheckbox.isChecked();
        owner.settings.backgroundIndex = owner.backgroundColor;
        owner.settings.backgroundColor = owner.lineColor;
        owner.colorCallback.onValuePicked(owner.settings);
    }
}
