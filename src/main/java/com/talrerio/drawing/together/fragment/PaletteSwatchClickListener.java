/*
 * Moves the palette's highlight to the tapped swatch and records it as pending in selectedSwatch
 * without touching the tracker, which changes only on OK.
 */
package com.talrerio.drawing.together.fragment;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import com.talrerio.drawing.together.DisplayUtils;

class PaletteSwatchClickListener implements View.OnClickListener {
    final CustomPaletteDialog owner;

    PaletteSwatchClickListener(CustomPaletteDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        View swatch;
        GradientDrawable drawable;
        // Only one swatch is highlighted at a time: the earlier pending swatch, or the tracker's
        // current one if nothing was tapped yet, goes back to the 2dp gray stroke. For example,
        // with current 3, tapping 7 turns 3 gray and 7 yellow; tapping 2 next turns 7 gray, since
        // selectedSwatch now wins.
        if (owner.selectedSwatch != null) {
            swatch = owner.binding.getRoot().findViewWithTag(owner.selectedSwatch);
            if (swatch != null) {
                drawable = (GradientDrawable) swatch.getBackground();
                drawable.setStroke(DisplayUtils.dpToPx(owner.activity, 2), Color.GRAY);
                swatch.setBackground(drawable);
            }
        } else if (owner.paletteSettings.hasCurrent()) {
            swatch = owner.binding.getRoot().findViewWithTag(owner.paletteSettings.getCurrentIndex());
            if (swatch != null) {
                drawable = (GradientDrawable) swatch.getBackground();
                drawable.setStroke(DisplayUtils.dpToPx(owner.activity, 2), Color.GRAY);
                swatch.setBackground(drawable);
            }
        }
        // Tapping the highlighted swatch again first grays it and then highlights it, so it stays
        // selected.
        drawable = (GradientDrawable) v.getBackground();
        drawable.setStroke(DisplayUtils.dpToPx(owner.activity, 4), Color.YELLOW);
        v.setBackground(drawable);

        // The tag is the Integer index set in onCreateDialog, and the string round trip turns it
        // back into an int.
        owner.selectedSwatch = Integer.parseInt(String.valueOf(v.getTag()));
        // neutralButton is null until the dialog has been shown.
        if (owner.neutralButton != null) {
            owner.neutralButton.setEnabled(true);
        }
    }
}
