/*
 * Binds the web view layout's back button to a WebViewActivity.CloseClickHandler. The constructor
 * maps five views, clears the tags of the root and the back button, and forces a first pass.
 * setViewModel later stores a handler, sets dirty bit 0x1 and schedules another pass.
 * executeBindings takes and clears the flags under the lock, then gives backButton a cached
 * CloseClickListener carrying the handler, or null when there is no handler.
 */
package com.talrerio.drawing.together.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class WebViewLayoutBindingImpl extends WebViewLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Ids map to slots 2 to 4. Slot 1, the back button, has no entry here and is one of the two
     * slots whose tag the constructor clears.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.talrerio.drawing.together.R.id.header, 2);
        sViewsWithIds.put(com.talrerio.drawing.together.R.id.web_view, 3);
        sViewsWithIds.put(com.talrerio.drawing.together.R.id.ad_layout, 4);
    }
    // variables
    private com.talrerio.drawing.together.databinding.WebViewLayoutBindingImpl.CloseClickListener mViewModelOnCloseClickAndroidViewViewOnClickListener;

    public WebViewLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 root, 1 back button, 2 header, 3 WebView, 4 ad layout. These match the
        // casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private WebViewLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.ImageButton) bindings[1]
            , (android.webkit.WebView) bindings[3]
            );
        this.rootLayout.setTag(null);
        this.backButton.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting flags with 0x2, which passes the 0x3 mask, so backButton
        // gets a listener assigned, null at first, before any handler is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 drops any pending 0x1, but 0x2 alone still passes the 0x3 mask, so
                // a full pass runs.
                mDirtyFlags = 0x2L;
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
        // Only id 1 sets the handler, and other ids return false. A value of another type throws
        // ClassCastException at the cast.
        if (1 == variableId) {
            setViewModel((com.talrerio.drawing.together.activity.WebViewActivity.CloseClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.talrerio.drawing.together.activity.WebViewActivity.CloseClickHandler ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0 marks the handler as changed so the next pass rebuilds the back button's
            // listener.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags together means a handler set during this pass sets a new
        // bit and triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.talrerio.drawing.together.activity.WebViewActivity.CloseClickHandler viewModel = this.viewModel;
        com.talrerio.drawing.together.databinding.WebViewLayoutBindingImpl.CloseClickListener viewModelOnCloseClickAndroidViewViewOnClickListener = null;

        // With a handler, the cached listener is created once and then rebound through
        // withViewModel. Without one, the local stays null. Example: setViewModel(null) sets 0x1,
        // this pass computes null, and backButton's listener is removed.
        if ((dirtyFlags & 0x3L) != 0) {


                // read viewModel::onCloseClick
                viewModelOnCloseClickAndroidViewViewOnClickListener = (((viewModel) != null) ? ((mViewModelOnCloseClickAndroidViewViewOnClickListener == null) ? (mViewModelOnCloseClickAndroidViewViewOnClickListener = new com.talrerio.drawing.together.databinding.WebViewLayoutBindingImpl.CloseClickListener()).withViewModel(viewModel) : mViewModelOnCloseClickAndroidViewViewOnClickListener.withViewModel(viewModel)) : null);
        }
        // Uses the same mask as the block above, so the listener is computed and assigned in the
        // same passes.
        if ((dirtyFlags & 0x3L) != 0) {

            this.backButton.setOnClickListener(viewModelOnCloseClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class CloseClickListener implements android.view.View.OnClickListener{
        private com.talrerio.drawing.together.activity.WebViewActivity.CloseClickHandler value;
        /**
         * Overwrites the stored handler and returns this, or null for a null handler, so the
         * result can go straight to setOnClickListener.
         */
        public CloseClickListener withViewModel(com.talrerio.drawing.together.activity.WebViewActivity.CloseClickHandler value) {
            this.value = value; 
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // executeBindings calls withViewModel only with a non-null handler before attaching
            // this listener, so value is set when a click arrives.
            this.value.onCloseClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
