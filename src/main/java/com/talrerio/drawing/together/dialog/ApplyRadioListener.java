/*
 * Dialog button handler that turns the checked radio button in the binding's canvasRadioGroup into
 * the blur mode of the shared BrushStyle, then redraws the ColorPreviewView so the preview shows
 * that mode.
 */
package com.talrerio.drawing.together.dialog;

import android.content.DialogInterface;
import android.view.View;

import com.talrerio.drawing.together.BrushStyle;
import com.talrerio.drawing.together.databinding.CanvasSizeBaseBinding;
import com.talrerio.drawing.together.view.ColorPreviewView;

final class ApplyRadioListener implements DialogInterface.OnClickListener {
    final CanvasSizeBaseBinding state;
    final BrushStyle settings;
    final ColorPreviewView preview;

    ApplyRadioListener(CanvasSizeBaseBinding state, BrushStyle settings, ColorPreviewView preview) {
        this.state = state;
        this.settings = settings;
        this.preview = preview;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        int checkedId = this.state.canvasRadioGroup.getCheckedRadioButtonId();
        View checkedButton = this.state.canvasRadioGroup.findViewById(checkedId);
        BrushStyle style = this.settings;
        // The checked button's tag must hold an integer string: tag "2" gives blur mode 2, and a
        // non-numeric tag makes parseInt throw NumberFormatException.
        int mode = Integer.parseInt(String.valueOf(checkedButton.getTag()));
        style.setBlurMode(mode);
        this.preview.invalidate();
    }
}
