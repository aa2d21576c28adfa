/*
 * Binds the canvas-size layout at inflation time. The public constructor collects the layout's
 * views into a four-slot array, and the private one casts each slot into the base-class fields.
 * The layout binds no variables or expressions, so the rebind cycle only keeps a dirty-flag long
 * under the binding's own lock. invalidateAll sets that flag, executeBindings clears it, and
 * hasPendingBindings reports it.
 */
package com.talrerio.drawing.together.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talrerio.drawing.together.R;

/**
 * Binding for the brush blur-mode layout, whose root is the radio group itself, so no separate root
 * field is kept.
 */
public class CanvasSizeBinding extends CanvasSizeBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is not listed because it is
        // left for the root radio group, which mapBindings places there.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.canvas_layout, 1);
        sViewsWithIds.put(R.id.canvas_layout2, 2);
        sViewsWithIds.put(R.id.canvas_layout3, 3);
    }

    public CanvasSizeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array length is 4: the root plus the three ShapeView ids. Any id mapped to slot 4 or
        // higher would fall outside it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CanvasSizeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing observable is tracked, which is why onFieldChange
        // below always returns false.
        super(bindingComponent, root, 0
            , (com.talrerio.drawing.together.view.ShapeView) bindings[1]
            , (com.talrerio.drawing.together.view.ShapeView) bindings[2]
            , (com.talrerio.drawing.together.view.ShapeView) bindings[3]
            , (android.widget.RadioGroup) bindings[0]
            );
        // Clears the tag that mapBindings used to find the root radio group, leaving the view's
        // tag free.
        this.canvasRadioGroup.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag. The field starts with every bit set, so
                // hasPendingBindings is already true before this first call.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Returns true for any variable id without storing anything, since the layout declares
            // no variables.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change can schedule a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and clears the flags under the lock. With no expressions to evaluate, the
            // snapshot is not used further.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
