/*
 * Shows a color picker for one slot of a SelectionTracker, named by the "selected_id" argument.
 * The tracker's value for that slot goes to the picker builder, and the OK listener carries the
 * same id back.
 */
package com.talrerio.drawing.together.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.talrerio.drawing.together.R;
import com.talrerio.drawing.together.SelectionTracker;
import com.talrerio.drawing.together.callback.PaletteListener;

public class ColorPickerDialog extends DialogFragment {
    SelectionTracker settings;
    PaletteListener colorCallback;

    public void setSelectionSource(SelectionTracker settings) {
        this.settings = settings;
    }

    public void setColorCallback(PaletteListener callback) {
        colorCallback = callback;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // A missing "selected_id" reads as 0. setSelectionSource and setColorCallback must already
        // have been called, since the tracker is read here and ColorPickerOkListener uses both
        // later.
        int selectedId = getArguments().getInt("selected_id");
        b.b.a.a.c colorPickerDialog = b.b.a.a.c.a(getContext());
        colorPickerDialog.b(settings.getValue(selectedId));
        colorPickerDialog.a(b.b.a.e.a_2.CIRCLE);
        colorPickerDialog.b(true);
        colorPickerDialog.a(10);
        colorPickerDialog.c(Color.BLACK);
        colorPickerDialog.a(true);
        colorPickerDialog.a(R.string.positive_text, new ColorPickerOkListener(this, selectedId));
        // The cast fixes which overload receives the null listener.
        colorPickerDialog.a(R.string.negative_text, (DialogInterface.OnClickListener) null);
        return colorPickerDialog.a();
    }
}
