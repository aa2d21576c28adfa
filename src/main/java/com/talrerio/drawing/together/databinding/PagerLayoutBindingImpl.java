/*
 * Locates the pager layout's seven views and keeps the binding bookkeeping for a layout that has
 * no variables. The constructor maps the views into a seven-slot array, clears the root's tag and
 * requests a first pass. executeBindings then only clears the dirty flags, because there are no
 * listeners or values to apply.
 */
package com.talrerio.drawing.together.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class PagerLayoutBindingImpl extends PagerLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slots 1 to 6 are located through these ids. Slot 0, the root, has no entry and is the only
     * slot whose tag the constructor clears.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.talrerio.drawing.together.R.id.title_image_view, 1);
        sViewsWithIds.put(com.talrerio.drawing.together.R.id.pager, 2);
        sViewsWithIds.put(com.talrerio.drawing.together.R.id.swipe_image_view, 3);
        sViewsWithIds.put(com.talrerio.drawing.together.R.id.indicator, 4);
        sViewsWithIds.put(com.talrerio.drawing.together.R.id.start_button, 5);
        sViewsWithIds.put(com.talrerio.drawing.together.R.id.ad_layout, 6);
    }

    public PagerLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: 0 root, 1 title image, 2 pager, 3 swipe image, 4 indicator, 5 start button,
        // 6 ad layout. These match the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private PagerLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[6]
            , (com.viewpagerindicator.CirclePageIndicator) bindings[4]
            , (androidx.viewpager.widget.ViewPager) bindings[2]
            , (android.widget.Button) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            );
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets flag 0x1 and schedules a pass, so hasPendingBindings reports true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // No variable ids exist for this layout, so nothing is stored. True is returned for every
        // id and value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Zeroing the flags is the pass's only effect, and it ends the pending state that
        // hasPendingBindings reports.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
