/*
 * Both line checkboxes share this listener. Any change recomputes the visibility from both boxes,
 * since isChecked alone can't tell whether the other box is still checked.
 */
package com.talrerio.drawing.together.fragment;

import android.widget.CompoundButton;

class OptionCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final BackgroundSettingDialog owner;

    OptionCheckedListener(BackgroundSettingDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        owner.updateLineVisibility();
    }
}
