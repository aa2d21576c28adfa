/*
 * Builds the palette from a SelectionTracker and lets the user choose or recolor a swatch before
 * committing. PaletteSwatchClickListener moves the yellow highlight and records selectedSwatch.
 * The neutral button, wired by PaletteShowListener once shown, asks colorCallback to open a picker
 * for that swatch, and picked colors come back through setSwatchColor. PaletteOkListener makes the
 * choice the tracker's current one and calls onValuePicked. Each swatch view carries its index as
 * an Integer tag, which is how swatches are found again by index.
 */
package com.talrerio.drawing.together.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.talrerio.drawing.together.DisplayUtils;
import com.talrerio.drawing.together.R;
import com.talrerio.drawing.together.SelectionTracker;
import com.talrerio.drawing.together.callback.PaletteListener;
import com.talrerio.drawing.together.databinding.PaletteBaseBinding;

/**
 * Palette of ten swatches. selectedSwatch is the pending swatch index and stays null until a tap.
 * setPaletteSettings and setColorCallback must come before showing.
 */
public class CustomPaletteDialog extends DialogFragment {
    SelectionTracker paletteSettings;
    PaletteListener colorCallback;
    /**
     * Null until the dialog is shown; PaletteShowListener fills it.
     */
    Button neutralButton;
    PaletteBaseBinding binding;

    Activity activity;
    Integer selectedSwatch;

    void setSwatchColor(int id, int color) {
        // The int id is boxed to an Integer, which equals the tag set in onCreateDialog; ids
        // outside 0 to 9 find no view and are ignored.
        View swatch = binding.getRoot().findViewWithTag(id);
        if (swatch != null) {
            // Reusing the swatch's own drawable changes only the fill and keeps its stroke, so a
            // highlighted swatch stays highlighted.
            GradientDrawable drawable = (GradientDrawable) swatch.getBackground();
            drawable.setColor(color);
            swatch.setBackground(drawable);
        }
    }

    void setPaletteSettings(SelectionTracker settings) {
        paletteSettings = settings;
    }

    public void setColorCallback(PaletteListener listener) {
        colorCallback = listener;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for onCreateDialog, which inflates the views and converts dp sizes with it.
        activity = (Activity) context;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(activity.getLayoutInflater(), R.layout.view_palette, null, false);
        View colorSwatch;
        LinearLayout parent;

        // Ten swatches: the first five go to the lower row, the rest to the upper row
        for (int i = 0; i < 10; i++) {
            if (i < 5) {
                // Inflating against the row gives the swatch its layout parameters, while
                // attachToRoot false leaves addView to place it.
                colorSwatch = activity.getLayoutInflater().inflate(R.layout.view_color, binding.lowerPaletteLayout, false);
                parent = binding.lowerPaletteLayout;
            } else {
                colorSwatch = activity.getLayoutInflater().inflate(R.layout.view_color, binding.upperPaletteLayout, false);
                parent = binding.upperPaletteLayout;
            }
            parent.addView(colorSwatch);
            colorSwatch.setTag(i);
            colorSwatch.setOnClickListener(new PaletteSwatchClickListener(this));

            GradientDrawable drawable = new GradientDrawable();
            drawable.mutate();
            int dpValue;
            int colorValue;
            // The tracker's current swatch starts with the 4dp yellow highlight and the rest with
            // a 2dp gray stroke, the same pair that PaletteSwatchClickListener swaps between.
            if (paletteSettings.isCurrent(i)) {
                dpValue = DisplayUtils.dpToPx(activity, 4);
                colorValue = Color.YELLOW;
            } else {
                dpValue = DisplayUtils.dpToPx(activity, 2);
                colorValue = Color.GRAY;
            }
            drawable.setStroke(dpValue, colorValue);
            drawable.setColor(paletteSettings.getValue(i));
            colorSwatch.setBackground(drawable);
        }

        AlertDialog alertDialog = new AlertDialog.Builder(activity)
                .setView(binding.getRoot())
                .setPositiveButton(R.string.positive_text, new PaletteOkListener(this))
                .setNegativeButton(R.string.negative_text, null)
                .setNeutralButton(R.string.select_color_text, null)
                .create();
        alertDialog.setOnShowListener(new PaletteShowListener(this, alertDialog));
        return alertDialog;
    }
}
