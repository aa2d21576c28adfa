/*
 * Edits a background setting in a dialog with a background swatch, a line swatch, horizontal and
 * vertical line checkboxes and an interval seek bar. Picked colors wait in backgroundColor and
 * lineColor rather than in the settings object, so Cancel leaves that object as it was. Only
 * BackgroundSettingOkListener copies the pending values into it and passes it to colorCallback.
 * setSettings must come before the dialog is created, since onCreateDialog reads it, and the two
 * color setters need the binding that onCreateDialog inflates.
 */
package com.talrerio.drawing.together.fragment;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.talrerio.drawing.together.DisplayUtils;
import com.talrerio.drawing.together.R;
import com.talrerio.drawing.together.callback.PaletteListener;
import com.talrerio.drawing.together.databinding.IntervalSettingsBinding;
import com.talrerio.drawing.together.model.BackgroundViewSetting;

public class BackgroundSettingDialog extends DialogFragment {
    IntervalSettingsBinding binding;
    BackgroundViewSetting settings;
    PaletteListener colorCallback;
    int backgroundColor;
    int lineColor;

    /**
     * One listener instance serves both checkboxes and one click listener serves both swatches;
     * ColorViewClickListener tells the swatches apart by view id.
     */
    private CompoundButton.OnCheckedChangeListener checkedListener = new OptionCheckedListener(this);

    private View.OnClickListener clickListener = new ColorViewClickListener(this);

    final void updateLineVisibility() {
        // The line color and interval controls only matter when some lines are drawn, so they show
        // when either box is checked and are gone when both are clear.
        boolean visible = binding.longCheckbox.isChecked() || binding.sideCheckbox.isChecked();
        binding.lineLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setBackgroundColor(int color) {
        // Recolors in place the drawable that onCreateDialog installed, keeping its gray stroke,
        // and keeps the color pending until OK.
        GradientDrawable drawable = (GradientDrawable) binding.backgroundColorView.getBackground();
        drawable.setColor(color);
        binding.backgroundColorView.setBackground(drawable);
        backgroundColor = color;
    }

    public void setColorCallback(PaletteListener colorCallback) {
        this.colorCallback = colorCallback;
    }

    public void setSettings(BackgroundViewSetting settings) {
        this.settings = settings;
        // Seeding the pending colors from the settings means that pressing OK without picking a
        // color writes the original colors back.
        this.backgroundColor = settings.backgroundColor;
        this.lineColor = settings.lineColor;
    }

    public void setLineColor(int color) {
        GradientDrawable drawable = (GradientDrawable) binding.lineColorView.getBackground();
        drawable.setColor(color);
        binding.lineColorView.setBackground(drawable);
        lineColor = color;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(getActivity().getLayoutInflater(), R.layout.view_background_setting, null, false);
        // Each swatch gets its own drawable, so recoloring one never changes the other.
        GradientDrawable drawable = new GradientDrawable();
        drawable.mutate();
        drawable.setStroke(DisplayUtils.dpToPx(getActivity(), 2), Color.GRAY);
        drawable.setColor(settings.backgroundColor);
        binding.backgroundColorView.setBackground(drawable);

        binding.backgroundColorView.setOnClickListener(clickListener);

        drawable = new GradientDrawable();
        drawable.mutate();
        drawable.setStroke(DisplayUtils.dpToPx(getActivity(), 2), Color.GRAY);
        drawable.setColor(settings.lineColor);
        binding.lineColorView.setBackground(drawable);

        binding.lineColorView.setOnClickListener(clickListener);

        // The states are set before the listeners are attached, so no callback fires for them, and
        // the visibility is then worked out once by hand.
        binding.longCheckbox.setChecked(settings.hasHorizontalLines);
        binding.sideCheckbox.setChecked(settings.hasVerticalLines);

        updateLineVisibility();

        binding.longCheckbox.setOnCheckedChangeListener(checkedListener);
        binding.sideCheckbox.setOnCheckedChangeListener(checkedListener);
        // lineInterval is both the seek bar position and an index into line_interval_text, so it
        // must be in range.
        binding.seekBar.setProgress(settings.lineInterval);

        // The seek bar listener is attached only after setProgress, so the starting label is
        // filled in here.
        String[] items = getResources().getStringArray(R.array.line_interval_text);
        binding.intervalTextView.setText(items[settings.lineInterval]);
        binding.seekBar.setOnSeekBarChangeListener(new LineIntervalListener(this));

        // Negative has no listener, so Cancel just closes the dialog and the pending colors are
        // dropped.
        return new AlertDialog.Builder(getActivity())
                .setView(binding.getRoot())
                .setTitle(R.string.background_dialog_text)
                .setPositiveButton(R.string.positive_text, new BackgroundSettingOkListener(this))
                .setNegativeButton(R.string.negative_text, null)
                .create();
    }
}
