/*
 * Click handler that checks the button tagged "1" in canvasRadioGroup, whichever view was clicked.
 */
package com.talrerio.drawing.together.dialog;

import android.view.View;
import android.widget.RadioGroup;

import com.talrerio.drawing.together.databinding.CanvasSizeBaseBinding;

final class SelectSecondListener implements View.OnClickListener {
    final CanvasSizeBaseBinding state;

    SelectSecondListener(CanvasSizeBaseBinding state) {
        this.state = state;
    }

    @Override
    public void onClick(View view) {
        RadioGroup radioGroup = this.state.canvasRadioGroup;
        // findViewWithTag compares with equals, so the tag must be the string "1";
        // ApplyRadioListener later parses it to mode 1.
        radioGroup.check(radioGroup.findViewWithTag("1").getId());
    }
}
