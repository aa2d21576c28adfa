/*
 * Binds the line-settings layout once, at inflation. The public constructor gathers the root and
 * seven id-found views into an eight-slot array. The private one casts them into the base-class
 * fields and keeps the root LinearLayout privately. The layout binds no variables, so setVariable,
 * onFieldChange and executeBindings do no view work. Only a dirty flag under the binding's lock
 * tracks whether a rebind is pending.
 */
package com.talrerio.drawing.together.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talrerio.drawing.together.R;

public class LineSettingsBinding extends IntervalSettingsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The slot numbers here must match the casts in the private constructor. For example,
        // long_checkbox is slot 2 and becomes longCheckbox.
        sViewsWithIds.put(R.id.background_color_view, 1);
        sViewsWithIds.put(R.id.long_checkbox, 2);
        sViewsWithIds.put(R.id.side_checkbox, 3);
        sViewsWithIds.put(R.id.line_layout, 4);
        sViewsWithIds.put(R.id.line_color_view, 5);
        sViewsWithIds.put(R.id.interval_text_view, 6);
        sViewsWithIds.put(R.id.seek_bar, 7);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;

    public LineSettingsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array length is 8: the root in slot 0 plus slots 1 to 7 from the id map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private LineSettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the base constructor's alphabetical parameter order, so the slot numbers
        // jump around: 1, 6, 5, 4, 2, 7, 3.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (CheckBox) bindings[2]
            , (android.widget.SeekBar) bindings[7]
            , (CheckBox) bindings[3]
            );
        // The root is kept here rather than in the base class, and its binding tag is cleared so
        // the view's tag is free.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used. Setting it replaces the all-ones start value, so one rebind
                // is scheduled.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero flag means a rebind is still pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Returns true for every id without storing anything, since the layout has no
            // variables to set.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is registered, so field changes never trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing the flag is all a rebind does here, which makes hasPendingBindings false
            // afterwards.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
