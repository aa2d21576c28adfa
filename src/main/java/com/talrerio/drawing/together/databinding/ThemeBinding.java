/*
 * Binds the theme layout at inflation: a root LinearLayout and three text views found by id. The
 * public constructor fills a four-slot array, and the private one casts the text views into the
 * base fields in reverse slot order. No variables or observable fields exist, so a rebind only
 * clears the dirty flag kept under the binding's lock.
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

public class ThemeBinding extends ThemeBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // theme_text_view is slot 1, theme_level slot 2 and theme_edit slot 3. Slot 0 is the root.
        sViewsWithIds.put(R.id.theme_text_view, 1);
        sViewsWithIds.put(R.id.theme_level, 2);
        sViewsWithIds.put(R.id.theme_edit, 3);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;

    public ThemeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array length is 4: the root plus the three text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ThemeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor wants edit, level, text, so slots 3, 2 and 1 are passed in that
        // order.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the binding tag from the root view, leaving its tag free.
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
            // Returns true for any id without storing a value, since the layout declares no
            // variables.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so a field change never marks the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Takes the snapshot and clears the flag under the lock. There is nothing to bind, so
            // the snapshot goes unused.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
