/*
 * Binds a time-settings panel: a root LinearLayout with text views and seek bars for draw and show
 * time, plus an included view_theme_level layout with its own ThemeBaseBinding. Construction maps
 * six views, hands them to the SeekBarPanelBinding constructor and schedules a first pass.
 * Invalidation, pending checks, lifecycle owner and execution are each forwarded to the included
 * binding, and a change it reports sets a dirty bit here.
 */
package com.talrerio.drawing.together.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.talrerio.drawing.together.BR;
import com.talrerio.drawing.together.R;

public class TimeSettingsBinding extends SeekBarPanelBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Index 0, the root, includes view_theme_level, whose binding lands at index 1 of the
        // six-slot mapping.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"view_theme_level"},
            new int[] {1},
            new int[] {R.layout.view_theme_level});
        // Indices 2 to 5 are the draw text, draw seek bar, show text and show seek bar, matching
        // the casts in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.draw_time_text_view, 2);
        sViewsWithIds.put(R.id.draw_time_seek_bar, 3);
        sViewsWithIds.put(R.id.show_time_text_view, 4);
        sViewsWithIds.put(R.id.show_time_seek_bar, 5);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public TimeSettingsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private TimeSettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: field 0 is the included theme binding, observed through onFieldChange.
        super(bindingComponent, root, 1
            , (SeekBar) bindings[5]
            , (TextView) bindings[4]
            , (SeekBar) bindings[3]
            , (TextView) bindings[2]
            , (com.talrerio.drawing.together.databinding.ThemeBaseBinding) bindings[1]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full invalidation; 0x1 is set only when the included binding reports
                // a change.
                mDirtyFlags = 0x2L;
        }
        themeBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts, so this returns true while either
        // binding still has to run.
        if (themeBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner)
    {
      super.setLifecycleOwner(lifecycleOwner);
      themeBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onLevelChanged((ThemeBaseBinding) object, fieldId);
        }
        return false;
    }
    private boolean onLevelChanged(ThemeBaseBinding level, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        // A change reported with BR._all sets bit 0x1; any other field id is
                        // ignored and returns false.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The included binding is executed from here so it runs in the same pass as this one.
        executeBindingsOn(themeBinding);
    }
}
