/*
 * Click handler that checks the button tagged "0" in canvasRadioGroup, whichever view was clicked.
 */
package com.talrerio.drawing.together.dialog;

import android.view.View;
import android.widget.RadioGroup;

import com.talrerio.drawing.together.databinding.CanvasSizeBaseBinding;

final class SelectFirstListener implements View.OnClickListener {
    final CanvasSizeBaseBinding state;

    SelectFirstListener(CanvasSizeBaseBinding state) {
        this.state = state;
    }

    @Override
    public void onClick(View view) {
        RadioGroup radioGroup = this.state.canvasRadioGroup;
        // findViewWithTag compares with equals, so the tag must be the string "0";
        // ApplyRadioListener later parses it to mode 0.
        radioGroup.check(radioGroup.findViewWithTag("0").getId());
    }
}
