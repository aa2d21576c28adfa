/*
 * Binds the palette layout at inflation: the root LinearLayout and its two row layouts. The public
 * constructor fills a three-slot array, and the private one casts the rows into the base fields
 * and keeps the root privately. With no variables or expressions, the binding only tracks a dirty
 * flag under its lock until executeBindings clears it.
 */
package com.talrerio.drawing.together.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talrerio.drawing.together.R;

public class PaletteBinding extends PaletteBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The upper row takes slot 1 and the lower row slot 2. Slot 0 is the root.
        sViewsWithIds.put(R.id.upper_palette_layout, 1);
        sViewsWithIds.put(R.id.lower_palette_layout, 2);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;

    public PaletteBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array length is 3: the root plus the two rows.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private PaletteBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor takes the lower layout first, so slot 2 is passed before slot 1.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the binding tag from the root so the view's tag is free after mapping.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones start value with bit 0 and schedules one rebind.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True until executeBindings has cleared the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Accepts any id and returns true, but stores nothing, since the layout has no
            // variables.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The snapshot is taken and the flag cleared under the lock. There are no views to
            // update.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
