/*
 * Connects the answer layout's views to an AnswerActivity.AnswerClickHandler. The constructor
 * gathers sixteen views into an indexed array and forces a first binding pass. Setting a handler
 * stores it, sets a dirty bit and schedules a pass. executeBindings takes and clears the dirty
 * bits under the object lock, then gives ten clickable views listeners that forward clicks to the
 * handler. The six listener classes each keep the current handler in a field, so one cached
 * instance of each is reused across handler changes, and a null handler leaves all ten views with
 * a null listener.
 */
package com.talrerio.drawing.together.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talrerio.drawing.together.activity.AnswerActivity;

public class AnswerLayoutBindingImpl extends AnswerLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps layout ids to slots 11 to 15 of the bindings array. Slots 0 to 10 have no entry here,
     * and they are exactly the views whose tags the constructor clears.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.talrerio.drawing.together.R.id.menu_layout, 11);
        sViewsWithIds.put(com.talrerio.drawing.together.R.id.image_preview, 12);
        sViewsWithIds.put(com.talrerio.drawing.together.R.id.history_layout, 13);
        sViewsWithIds.put(com.talrerio.drawing.together.R.id.move_layout, 14);
        sViewsWithIds.put(com.talrerio.drawing.together.R.id.ad_layout, 15);
    }
    // views
    @NonNull
    private final LinearLayout mboundView1;
    /**
     * mboundView1 to mboundView4 come from slots 1 to 4. They are clickable but have no public
     * field in the base class, so only this class reaches them.
     */
    @NonNull
    private final LinearLayout mboundView2;
    @NonNull
    private final LinearLayout mboundView3;
    @NonNull
    private final LinearLayout mboundView4;
    // variables
    private com.talrerio.drawing.together.databinding.AnswerLayoutBindingImpl.BackClickListener mViewModelShareAndroidViewViewOnClickListener;
    /**
     * Cached listener instances start null. Each is created on the first pass that has a non-null
     * handler and is reused after that. The field names follow handler method names, while the
     * class each one holds is named differently, so check each class's onClick to see which
     * handler method it calls.
     */
    private com.talrerio.drawing.together.databinding.AnswerLayoutBindingImpl.UndoClickListener mViewModelOnNavClickAndroidViewViewOnClickListener;
    private com.talrerio.drawing.together.databinding.AnswerLayoutBindingImpl.NextClickListener mViewModelOnHeaderClickAndroidViewViewOnClickListener;
    private com.talrerio.drawing.together.databinding.AnswerLayoutBindingImpl.DeleteClickListener mViewModelOnSaveClickAndroidViewViewOnClickListener;
    private com.talrerio.drawing.together.databinding.AnswerLayoutBindingImpl.MenuClickListener mViewModelOnMenuClickAndroidViewViewOnClickListener;
    private com.talrerio.drawing.together.databinding.AnswerLayoutBindingImpl.ShareClickListener mViewModelOnConfirmClickAndroidViewViewOnClickListener;

    public AnswerLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 16-slot array, indices 0 to 15, from the inflated tree, putting the
        // views listed in sViewsWithIds at their mapped slots. That array is handed to the private
        // constructor, which casts each slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private AnswerLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order must match the base-class parameter order. For example, slot 15 is passed
        // second and becomes adLayout, and slot 5 is passed third and becomes answerButton.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[13]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[10]
            );
        // Each view from slots 0 to 10 has its tag reset to null once the array is built. The
        // id-mapped slots 11 to 15 keep their tags.
        this.rootLayout.setTag(null);
        this.answerButton.setTag(null);
        this.firstButton.setTag(null);
        this.lastButton.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.nextButton.setTag(null);
        this.prevButton.setTag(null);
        this.showHistoryTextView.setTag(null);
        // Records this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Forces an initial pass. The field starts with every bit set, and invalidateAll replaces
        // that with 0x2, which the 0x3 mask in executeBindings accepts. Listeners are therefore
        // assigned, as null, even before a handler is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 from setViewModel is dropped. The lone
                // 0x2 bit still triggers the full listener pass because both bits share one mask.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The same monitor guards every read and write of mDirtyFlags in this class, so this check
        // sees flags that are fully set or fully cleared.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only variable id 1 is accepted. Any other id returns false and changes nothing. A value
        // of another type under id 1 throws ClassCastException at the cast, while null passes
        // through and clears the handler.
        boolean variableSet = true;
        if (1 == variableId) {
            setViewModel((com.talrerio.drawing.together.activity.AnswerActivity.AnswerClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.talrerio.drawing.together.activity.AnswerActivity.AnswerClickHandler ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0 marks the handler as changed so the next pass rebuilds every listener for it.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property observers with id 1, the same id setVariable maps to this handler,
        // before the pass is scheduled.
        notifyPropertyChanged(1);
        // requestRebind schedules executeBindings for later rather than running it now.
        // executePendingBindings can be called when the listeners must be in place immediately.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, since the base constructor received a local field
        // count of 0, so this path never marks the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags in one locked step means a setViewModel that lands during
        // this pass sets a fresh bit and schedules another pass, instead of being wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The handler is read once, so all six listeners in this pass carry the same instance.
        AnswerActivity.AnswerClickHandler viewModel = this.viewModel;
        // These stay null when the handler is null. That null is what detaches each view's click
        // listener further down.
        BackClickListener viewModelShareAndroidViewViewOnClickListener = null;
        UndoClickListener viewModelOnNavClickAndroidViewViewOnClickListener = null;
        NextClickListener viewModelOnHeaderClickAndroidViewViewOnClickListener = null;
        DeleteClickListener viewModelOnSaveClickAndroidViewViewOnClickListener = null;
        MenuClickListener viewModelOnMenuClickAndroidViewViewOnClickListener = null;
        ShareClickListener viewModelOnConfirmClickAndroidViewViewOnClickListener = null;

        // Each ternary creates a listener on first use and otherwise reuses the cached one.
        // Because the handler is non-null here, setValue stores it and returns the listener
        // itself. Example: after handler A and then handler B are set, the same UndoClickListener
        // object holds A and then B.
        if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {
            // read viewModel::onNavClick
            viewModelOnNavClickAndroidViewViewOnClickListener = ((mViewModelOnNavClickAndroidViewViewOnClickListener == null) ? (mViewModelOnNavClickAndroidViewViewOnClickListener = new UndoClickListener()) : mViewModelOnNavClickAndroidViewViewOnClickListener).setValue(viewModel);
            // read viewModel::onHeaderClick
            viewModelOnHeaderClickAndroidViewViewOnClickListener = ((mViewModelOnHeaderClickAndroidViewViewOnClickListener == null) ? (mViewModelOnHeaderClickAndroidViewViewOnClickListener = new NextClickListener()) : mViewModelOnHeaderClickAndroidViewViewOnClickListener).setValue(viewModel);
            // read viewModel::onConfirmClick
            viewModelOnConfirmClickAndroidViewViewOnClickListener = ((mViewModelOnConfirmClickAndroidViewViewOnClickListener == null) ? (mViewModelOnConfirmClickAndroidViewViewOnClickListener = new ShareClickListener()) : mViewModelOnConfirmClickAndroidViewViewOnClickListener).setValue(viewModel);
            // read viewModel::onSaveClick
            viewModelOnSaveClickAndroidViewViewOnClickListener = ((mViewModelOnSaveClickAndroidViewViewOnClickListener == null) ? (mViewModelOnSaveClickAndroidViewViewOnClickListener = new DeleteClickListener()) : mViewModelOnSaveClickAndroidViewViewOnClickListener).setValue(viewModel);
            // read viewModel::onShareClick
            viewModelShareAndroidViewViewOnClickListener = ((mViewModelShareAndroidViewViewOnClickListener == null) ? (mViewModelShareAndroidViewViewOnClickListener = new BackClickListener()) : mViewModelShareAndroidViewViewOnClickListener).setValue(viewModel);
            // read viewModel::onMenuClick
            viewModelOnMenuClickAndroidViewViewOnClickListener = ((mViewModelOnMenuClickAndroidViewViewOnClickListener == null) ? (mViewModelOnMenuClickAndroidViewViewOnClickListener = new MenuClickListener()) : mViewModelOnMenuClickAndroidViewViewOnClickListener).setValue(viewModel);
        }
        // Runs whenever bit 0 or bit 1 is set, even with a null handler, so clearing the handler
        // replaces every listener with null.
        if ((dirtyFlags & 0x3L) != 0) {
            // answerButton and showHistoryTextView share onHeaderClick. firstButton, lastButton,
            // nextButton and prevButton share onNavClick.
            this.answerButton.setOnClickListener(viewModelOnHeaderClickAndroidViewViewOnClickListener);
            this.firstButton.setOnClickListener(viewModelOnNavClickAndroidViewViewOnClickListener);
            this.lastButton.setOnClickListener(viewModelOnNavClickAndroidViewViewOnClickListener);
            // mboundView1 to mboundView4 receive, in that order, the listeners forwarding to
            // onSaveClick, onConfirmClick, onMenuClick and onShareClick. Each listener serves
            // exactly one of these views.
            this.mboundView1.setOnClickListener(viewModelOnSaveClickAndroidViewViewOnClickListener);
            this.mboundView2.setOnClickListener(viewModelOnConfirmClickAndroidViewViewOnClickListener);
            this.mboundView3.setOnClickListener(viewModelOnMenuClickAndroidViewViewOnClickListener);
            this.mboundView4.setOnClickListener(viewModelShareAndroidViewViewOnClickListener);
            this.nextButton.setOnClickListener(viewModelOnNavClickAndroidViewViewOnClickListener);
            this.prevButton.setOnClickListener(viewModelOnNavClickAndroidViewViewOnClickListener);
            this.showHistoryTextView.setOnClickListener(viewModelOnHeaderClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class BackClickListener implements android.view.View.OnClickListener{
        /**
         * Holds the handler for the latest pass. setValue replaces it in place, and onClick reads
         * it on every click.
         */
        private com.talrerio.drawing.together.activity.AnswerActivity.AnswerClickHandler value;
        /**
         * Returns null for a null handler so the result can go straight to setOnClickListener and
         * detach the listener. The field is overwritten either way.
         */
        public BackClickListener setValue(com.talrerio.drawing.together.activity.AnswerActivity.AnswerClickHandler value) {
            this.value = value; 
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click, with the clicked view, to onShareClick. executeBindings attaches
            // this listener only after setValue has received a non-null handler.
            this.value.onShareClick(arg0); 
        }
    }
    /**
     * Same shape as BackClickListener: setValue stores the handler and returns this, or null when
     * given null.
     */
    public static class UndoClickListener implements android.view.View.OnClickListener{
        private com.talrerio.drawing.together.activity.AnswerActivity.AnswerClickHandler value;
        public UndoClickListener setValue(com.talrerio.drawing.together.activity.AnswerActivity.AnswerClickHandler value) {
            this.value = value; 
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards to onNavClick. One instance serves firstButton, lastButton, nextButton and
            // prevButton, so the handler can tell them apart only by the view argument.
            this.value.onNavClick(arg0); 
        }
    }
    public static class NextClickListener implements android.view.View.OnClickListener{
        private com.talrerio.drawing.together.activity.AnswerActivity.AnswerClickHandler value;
        public NextClickListener setValue(com.talrerio.drawing.together.activity.AnswerActivity.AnswerClickHandler value) {
            this.value = value; 
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards to onHeaderClick for both answerButton and showHistoryTextView, passing
            // whichever of the two was clicked.
            this.value.onHeaderClick(arg0); 
        }
    }
    public static class DeleteClickListener implements android.view.View.OnClickListener{
        private com.talrerio.drawing.together.activity.AnswerActivity.AnswerClickHandler value;
        public DeleteClickListener setValue(com.talrerio.drawing.together.activity.AnswerActivity.AnswerClickHandler value) {
            this.value = value; 
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards to onSaveClick and is attached only to mboundView1.
            this.value.onSaveClick(arg0); 
        }
    }
    public static class MenuClickListener implements android.view.View.OnClickListener{
        private com.talrerio.drawing.together.activity.AnswerActivity.AnswerClickHandler value;
        public MenuClickListener setValue(com.talrerio.drawing.together.activity.AnswerActivity.AnswerClickHandler value) {
            this.value = value; 
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards to onMenuClick and is attached only to mboundView3.
            this.value.onMenuClick(arg0); 
        }
    }
    public static class ShareClickListener implements android.view.View.OnClickListener{
        private com.talrerio.drawing.together.activity.AnswerActivity.AnswerClickHandler value;
        public ShareClickListener setValue(com.talrerio.drawing.together.activity.AnswerActivity.AnswerClickHandler value) {
            this.value = value; 
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards to onConfirmClick and is attached only to mboundView2.
            this.value.onConfirmClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
