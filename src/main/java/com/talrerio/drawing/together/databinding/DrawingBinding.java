/*
 * Wires the drawing screen's views to a BasePaintFragment.ClickHandler. Inflation fills a 40-slot
 * array: the root and tagged views come first, and the views found by id take slots 23 to 39. The
 * private constructor casts each slot into a field and marks each colour button with its index
 * tag. setViewModel stores the handler and sets a dirty bit. executeBindings then takes a snapshot
 * of the flags and points nine cached listener objects at the handler. Each listener forwards a
 * click to one handler method, so a null handler leaves every bound view without a click listener.
 */
package com.talrerio.drawing.together.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talrerio.drawing.together.R;
import com.talrerio.drawing.together.fragment.BasePaintFragment;

public class DrawingBinding extends DrawLayoutBinding   {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Lists only views found by id, in slots 23 to 39. Slots 1 to 22 are not listed because
        // mapBindings fills them from the views' binding tags.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.menu_layout, 23);
        sViewsWithIds.put(R.id.timer_layout, 24);
        sViewsWithIds.put(R.id.timer_text, 25);
        sViewsWithIds.put(R.id.timer_text_view, 26);
        sViewsWithIds.put(R.id.adjust_layout, 27);
        sViewsWithIds.put(R.id.action_layout, 28);
        sViewsWithIds.put(R.id.canvas_layout, 29);
        sViewsWithIds.put(R.id.background_view, 30);
        sViewsWithIds.put(R.id.frame_view, 31);
        sViewsWithIds.put(R.id.canvas_view, 32);
        sViewsWithIds.put(R.id.theme_pop_text_view, 33);
        sViewsWithIds.put(R.id.seek_bar_layout, 34);
        sViewsWithIds.put(R.id.line, 35);
        sViewsWithIds.put(R.id.seek_bar, 36);
        sViewsWithIds.put(R.id.palette_layout, 37);
        sViewsWithIds.put(R.id.color_palette_layout, 38);
        sViewsWithIds.put(R.id.ad_layout, 39);
    }
    // views
    @NonNull
    private final ImageButton mboundView4;
    @NonNull
    private final ImageButton mboundView5;
    @NonNull
    private final ImageView mboundView6;
    // cached click listeners
    private AdjustClickListener mAdjustListener;
    /**
     * Each cached listener is created on the first rebind that has a handler. After that it is
     * reused, and setValue points it at the current handler.
     */
    private ColorClickListener mColorListener;
    private FooterClickListener mFooterListener;
    private ToolClickListener mToolListener;
    private ZoomClickListener mZoomListener;
    private ShapeClickListener mShapeListener;
    private SizeClickListener mSizeListener;
    private ThemeClickListener mThemeListener;
    private UndoClickListener mUndoListener;

    public DrawingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 40 slots: the root in 0, tagged views in 1 to 22, and id-found views in 23 to 39.
        // Raising an id's slot past 39 would overflow the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 40, sIncludes, sViewsWithIds));
    }
    private DrawingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes the views in the base constructor's parameter order, which differs from slot
        // order. Each cast picks its view by slot index, so the two lists must be kept in step by
        // hand.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[39]
            , (android.widget.TextView) bindings[27]
            , (com.talrerio.drawing.together.view.BackgroundView) bindings[30]
            , (android.widget.FrameLayout) bindings[29]
            , (com.talrerio.drawing.together.view.DrawSurfaceView) bindings[32]
            , (android.widget.ImageButton) bindings[9]
            , (android.widget.ImageButton) bindings[12]
            , (android.widget.ImageButton) bindings[20]
            , (android.widget.ImageButton) bindings[22]
            , (android.widget.ImageButton) bindings[21]
            , (android.widget.ImageButton) bindings[13]
            , (android.widget.ImageButton) bindings[15]
            , (android.widget.ImageButton) bindings[19]
            , (android.widget.LinearLayout) bindings[38]
            , (android.widget.ImageButton) bindings[17]
            , (android.widget.ImageButton) bindings[18]
            , (android.widget.ImageButton) bindings[11]
            , (android.widget.ImageButton) bindings[16]
            , (android.widget.ImageButton) bindings[10]
            , (android.widget.ImageButton) bindings[14]
            , (android.widget.ImageButton) bindings[7]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.LinearLayout) bindings[35]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.ImageButton) bindings[8]
            , (android.widget.HorizontalScrollView) bindings[37]
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.SeekBar) bindings[36]
            , (android.widget.LinearLayout) bindings[34]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[33]
            , (android.widget.RelativeLayout) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.ImageButton) bindings[2]
            );
        // Each colour button gets its palette index as a string tag, which replaces the binding
        // tag mapBindings used. The other bound views just have their tag cleared.
        this.colorButton5.setTag("5");
        this.undoButton.setTag(null);
        this.colorButton2.setTag("2");
        this.colorButton12.setTag("12");
        this.colorButton13.setTag("13");
        this.colorButton7.setTag("7");
        this.redoButton.setTag(null);
        this.colorButton8.setTag("8");
        // Slots 4, 5 and 6 (clear, menu, style) are clickable views with no public field; they
        // are kept only so executeBindings can attach the clear, menu and brush style listeners.
        this.mboundView4 = (ImageButton) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (ImageButton) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.customColorButton.setTag(null);
        this.colorButton11.setTag("11");
        this.colorButton9.setTag("9");
        this.colorButton3.setTag("3");
        this.rootLayout.setTag(null);
        this.eraserButton.setTag(null);
        this.colorButton4.setTag("4");
        this.colorButton6.setTag("6");
        this.colorButton10.setTag("10");
        this.titleLabel.setTag(null);
        this.colorButton0.setTag("0");
        this.colorButton1.setTag("1");
        // setRootTag lets the binding be found again from the root view. invalidateAll then
        // schedules the first executeBindings.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 (0x2) means rebind everything, and bit 0 (0x1) means the click handler
                // changed. executeBindings acts on either one through the 0x3 mask.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones start value that exists before
            // the constructor calls invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the click handler, the same id setViewModel passes to notifyPropertyChanged. Any
        // other id returns false and changes nothing. A value for id 1 that is not a ClickHandler
        // throws ClassCastException at this cast.
        if (1 == variableId) {
                    setViewModel((BasePaintFragment.ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable BasePaintFragment.ClickHandler ViewModel) {
        // Stores the handler in the base-class field before setting the flag, so the next
        // executeBindings reads the new value.
        this.drawingViewModel = ViewModel;
        synchronized(this) {
            // ORs in bit 0 instead of assigning, so a pending full rebind (0x2) is kept rather
            // than overwritten.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        // Only schedules executeBindings. Until it runs, the views keep their previous listeners,
        // or none.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking the snapshot and clearing under the lock means a setViewModel that sets a bit
            // after this point keeps its flag for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        android.view.View.OnClickListener toolListener = null;
        android.view.View.OnClickListener zoomListener = null;
        // Reads the handler once into a local, so a concurrent setViewModel cannot change it
        // partway through the wiring below.
        com.talrerio.drawing.together.fragment.BasePaintFragment.ClickHandler viewModel = drawingViewModel;
        android.view.View.OnClickListener colorListener = null;
        android.view.View.OnClickListener footerListener = null;
        android.view.View.OnClickListener undoListener = null;
        android.view.View.OnClickListener themeListener = null;
        android.view.View.OnClickListener sizeListener = null;
        android.view.View.OnClickListener shapeListener = null;
        android.view.View.OnClickListener adjustListener = null;

        // Example: after construction, a setViewModel(h) made before the first pass leaves the
        // flags at 0x2 | 0x1 = 0x3. This block then runs and all nine listeners are created and
        // aimed at h.
        if ((dirtyFlags & 0x3L) != 0) {
                // listeners stay null while no click handler is set
                if (viewModel != null) {
                    // Creates the listener once, then calls setValue. Since viewModel is non-null
                    // here, setValue returns the listener itself, never null.
                    zoomListener = (((((mZoomListener == null) ? (mZoomListener = new ZoomClickListener()) : mZoomListener).setValue(viewModel))));
                    toolListener = (((((mToolListener == null) ? (mToolListener = new ToolClickListener()) : mToolListener).setValue(viewModel))));
                    undoListener = (((((mUndoListener == null) ? (mUndoListener = new UndoClickListener()) : mUndoListener).setValue(viewModel))));
                    adjustListener = (((((mAdjustListener == null) ? (mAdjustListener = new AdjustClickListener()) : mAdjustListener).setValue(viewModel))));
                    colorListener = (((((mColorListener == null) ? (mColorListener = new ColorClickListener()) : mColorListener).setValue(viewModel))));
                    sizeListener = (((((mSizeListener == null) ? (mSizeListener = new SizeClickListener()) : mSizeListener).setValue(viewModel))));
                    shapeListener = (((((mShapeListener == null) ? (mShapeListener = new ShapeClickListener()) : mShapeListener).setValue(viewModel))));
                    themeListener = (((((mThemeListener == null) ? (mThemeListener = new ThemeClickListener()) : mThemeListener).setValue(viewModel))));
                    footerListener = (((((mFooterListener == null) ? (mFooterListener = new FooterClickListener()) : mFooterListener).setValue(viewModel))));
                }
        }
        // Uses the same mask as the block above. With a null handler every local listener is null,
        // so each setOnClickListener call removes the view's previous listener. For example,
        // setting handler h and then null leaves all 23 views unclickable.
        if ((dirtyFlags & 0x3L) != 0) {
            // All fourteen colour buttons (colorButton0 to colorButton13) share toolListener,
            // which passes the clicked view to onColorClick. The view's string tag is what tells
            // the buttons apart.
            this.colorButton5.setOnClickListener(toolListener);
            // Slot 2 undoes and slot 3 redoes: the buttons updateUndoRedoButtons enables. Slot 8
            // (customColorButton, outlined while a palette colour is in use) opens the custom
            // palette.
            this.undoButton.setOnClickListener(footerListener);
            this.colorButton2.setOnClickListener(toolListener);
            this.colorButton12.setOnClickListener(toolListener);
            this.colorButton13.setOnClickListener(toolListener);
            this.colorButton7.setOnClickListener(toolListener);
            this.redoButton.setOnClickListener(colorListener);
            this.colorButton8.setOnClickListener(toolListener);
            this.mboundView4.setOnClickListener(undoListener);
            this.mboundView5.setOnClickListener(themeListener);
            this.mboundView6.setOnClickListener(zoomListener);
            this.customColorButton.setOnClickListener(adjustListener);
            this.colorButton11.setOnClickListener(toolListener);
            this.colorButton9.setOnClickListener(toolListener);
            this.colorButton3.setOnClickListener(toolListener);
            // eraserButton and titleLabel each get a listener used by no other view.
            this.eraserButton.setOnClickListener(shapeListener);
            this.colorButton4.setOnClickListener(toolListener);
            this.colorButton6.setOnClickListener(toolListener);
            this.colorButton10.setOnClickListener(toolListener);
            this.titleLabel.setOnClickListener(sizeListener);
            this.colorButton0.setOnClickListener(toolListener);
            this.colorButton1.setOnClickListener(toolListener);
        }
    }
    // Listener Stub Implementations
    public static class ToolClickListener implements android.view.View.OnClickListener{
        /**
         * Holds the handler that every colour button click goes to through onColorClick. It is the
         * one listener class here shared across many views.
         */
        private com.talrerio.drawing.together.fragment.BasePaintFragment.ClickHandler value;
        /**
         * Retargets this listener and returns it, or returns null when the handler is null, so the
         * caller gets either a ready listener or nothing to attach.
         */
        public ToolClickListener setValue(com.talrerio.drawing.together.fragment.BasePaintFragment.ClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // value is non-null whenever this listener is attached, because executeBindings only
            // calls setValue with a non-null handler.
            this.value.onColorClick(view); 
        }
    }
    /**
     * Forwards clicks to onBrushStyleClick; only mboundView6 gets this listener.
     */
    public static class ZoomClickListener implements android.view.View.OnClickListener{
        private com.talrerio.drawing.together.fragment.BasePaintFragment.ClickHandler value;
        public ZoomClickListener setValue(com.talrerio.drawing.together.fragment.BasePaintFragment.ClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Follows the same contract as the colour listener: it is attached only after setValue
            // with a non-null handler.
            this.value.onBrushStyleClick(view); 
        }
    }
    /**
     * Forwards clicks to onEraserClick; only eraserButton gets this listener.
     */
    public static class ShapeClickListener implements android.view.View.OnClickListener{
        private com.talrerio.drawing.together.fragment.BasePaintFragment.ClickHandler value;
        public ShapeClickListener setValue(com.talrerio.drawing.together.fragment.BasePaintFragment.ClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Reached only through eraserButton, after setValue has stored a non-null handler.
            this.value.onEraserClick(view); 
        }
    }
    /**
     * Forwards clicks to onTitleClick; only titleLabel gets this listener.
     */
    public static class SizeClickListener implements android.view.View.OnClickListener{
        private com.talrerio.drawing.together.fragment.BasePaintFragment.ClickHandler value;
        public SizeClickListener setValue(com.talrerio.drawing.together.fragment.BasePaintFragment.ClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onTitleClick(view); 
        }
    }
    /**
     * Forwards clicks to onMenuClick; only mboundView5 (slot 5) gets this listener.
     */
    public static class ThemeClickListener implements android.view.View.OnClickListener{
        private com.talrerio.drawing.together.fragment.BasePaintFragment.ClickHandler value;
        public ThemeClickListener setValue(com.talrerio.drawing.together.fragment.BasePaintFragment.ClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onMenuClick(view); 
        }
    }
    /**
     * Forwards clicks to onClearClick; only mboundView4 gets this listener.
     */
    public static class UndoClickListener implements android.view.View.OnClickListener{
        private com.talrerio.drawing.together.fragment.BasePaintFragment.ClickHandler value;
        public UndoClickListener setValue(com.talrerio.drawing.together.fragment.BasePaintFragment.ClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Clears the canvas through the handler. It is reached only from slot 4, never from
            // the undo button.
            this.value.onClearClick(view); 
        }
    }
    /**
     * Forwards clicks to onCustomColorClick; only customColorButton (slot 8) gets this listener.
     */
    public static class AdjustClickListener implements android.view.View.OnClickListener{
        private com.talrerio.drawing.together.fragment.BasePaintFragment.ClickHandler value;
        public AdjustClickListener setValue(com.talrerio.drawing.together.fragment.BasePaintFragment.ClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onCustomColorClick(view); 
        }
    }
    /**
     * Forwards clicks to onUndoClick; only undoButton (slot 2) gets this listener.
     */
    public static class FooterClickListener implements android.view.View.OnClickListener{
        private com.talrerio.drawing.together.fragment.BasePaintFragment.ClickHandler value;
        public FooterClickListener setValue(com.talrerio.drawing.together.fragment.BasePaintFragment.ClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Despite the class name, every click here is an undo.
            this.value.onUndoClick(view); 
        }
    }
    /**
     * Forwards clicks to onRedoClick; only redoButton (slot 3) gets this listener.
     */
    public static class ColorClickListener implements android.view.View.OnClickListener{
        private com.talrerio.drawing.together.fragment.BasePaintFragment.ClickHandler value;
        public ColorClickListener setValue(com.talrerio.drawing.together.fragment.BasePaintFragment.ClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onRedoClick(view); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
