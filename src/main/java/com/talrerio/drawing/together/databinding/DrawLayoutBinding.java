/*
 * Declares the view handles for the drawing screen as public final fields, each assigned once by
 * the constructor. The views include several grouping layouts, a canvas frame with a
 * BackgroundView and a DrawSurfaceView, a preview image, and text labels with count and total
 * texts. The tool controls are fourteen color buttons numbered 0 to 13, a custom color button, an
 * eraser, undo and redo buttons, a brush SeekBar and a horizontal scroll container. A protected
 * bindable ClickHandler is declared, and a subclass decides through setViewModel how it reaches
 * these views.
 */
package com.talrerio.drawing.together.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talrerio.drawing.together.fragment.BasePaintFragment;
import com.talrerio.drawing.together.view.BackgroundView;
import com.talrerio.drawing.together.view.DrawSurfaceView;

public abstract class DrawLayoutBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout optionsLayout;
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final LinearLayout toolbarLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final BackgroundView backgroundView;
    @NonNull
    public final FrameLayout canvasFrame;
    @NonNull
    public final DrawSurfaceView drawSurfaceView;
    /**
     * The fourteen color buttons colorButton0 to colorButton13 are declared and passed to the
     * constructor out of numeric order. Their suffix, not their position in this class, identifies
     * each one, so any array built over them has to be filled by name.
     */
    @NonNull
    public final ImageButton colorButton0;
    @NonNull
    public final ImageButton colorButton3;
    @NonNull
    public final ImageButton colorButton11;
    @NonNull
    public final ImageButton colorButton13;
    @NonNull
    public final ImageButton colorButton12;
    @NonNull
    public final ImageButton colorButton4;
    @NonNull
    public final ImageButton colorButton6;
    @NonNull
    public final ImageButton colorButton10;
    @NonNull
    public final LinearLayout shapeLayout;
    @NonNull
    public final ImageButton colorButton8;
    @NonNull
    public final ImageButton colorButton9;
    @NonNull
    public final ImageButton colorButton2;
    @NonNull
    public final ImageButton colorButton7;
    @NonNull
    public final ImageButton colorButton1;
    @NonNull
    public final ImageButton colorButton5;
    @NonNull
    public final ImageButton eraserButton;
    @NonNull
    public final ImageView previewImage;
    @NonNull
    public final LinearLayout bottomLayout;
    @NonNull
    public final LinearLayout brushLayout;
    @NonNull
    public final ImageButton customColorButton;
    @NonNull
    public final HorizontalScrollView toolScroll;
    @NonNull
    public final ImageButton redoButton;
    @NonNull
    public final SeekBar brushSeekBar;
    @NonNull
    public final LinearLayout sizeLayout;
    @NonNull
    public final TextView titleLabel;
    @NonNull
    public final TextView subLabel;
    @NonNull
    public final RelativeLayout infoLayout;
    @NonNull
    public final TextView countText;
    @NonNull
    public final TextView totalText;
    @NonNull
    public final ImageButton undoButton;
    @Bindable
    protected BasePaintFragment.ClickHandler drawingViewModel;

    /**
     * Thirty-seven views follow the three base arguments by position. Many share a type: eighteen
     * ImageButtons, six LinearLayouts, five TextViews and two RelativeLayouts. A caller that swaps
     * two views of the same type still compiles and binds the wrong view to a field, so the
     * argument order has to follow this signature exactly.
     */
    protected DrawLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout optionsLayout, RelativeLayout rootLayout, LinearLayout toolbarLayout,
        TextView titleText, BackgroundView backgroundView, FrameLayout canvasFrame,
        DrawSurfaceView drawSurfaceView, ImageButton colorButton0, ImageButton colorButton3,
        ImageButton colorButton11, ImageButton colorButton13, ImageButton colorButton12,
        ImageButton colorButton4, ImageButton colorButton6, ImageButton colorButton10,
        LinearLayout shapeLayout, ImageButton colorButton8, ImageButton colorButton9,
        ImageButton colorButton2, ImageButton colorButton7, ImageButton colorButton1,
        ImageButton colorButton5, ImageButton eraserButton, ImageView previewImage,
        LinearLayout bottomLayout, LinearLayout brushLayout, ImageButton customColorButton,
        HorizontalScrollView toolScroll, ImageButton redoButton, SeekBar brushSeekBar,
        LinearLayout sizeLayout, TextView titleLabel, TextView subLabel, RelativeLayout infoLayout,
        TextView countText, TextView totalText, ImageButton undoButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.optionsLayout = optionsLayout;
        this.rootLayout = rootLayout;
        this.toolbarLayout = toolbarLayout;
        this.titleText = titleText;
        this.backgroundView = backgroundView;
        this.canvasFrame = canvasFrame;
        this.drawSurfaceView = drawSurfaceView;
        this.colorButton0 = colorButton0;
        this.colorButton3 = colorButton3;
        this.colorButton11 = colorButton11;
        this.colorButton13 = colorButton13;
        this.colorButton12 = colorButton12;
        this.colorButton4 = colorButton4;
        this.colorButton6 = colorButton6;
        this.colorButton10 = colorButton10;
        this.shapeLayout = shapeLayout;
        this.colorButton8 = colorButton8;
        this.colorButton9 = colorButton9;
        this.colorButton2 = colorButton2;
        this.colorButton7 = colorButton7;
        this.colorButton1 = colorButton1;
        this.colorButton5 = colorButton5;
        this.eraserButton = eraserButton;
        this.previewImage = previewImage;
        this.bottomLayout = bottomLayout;
        this.brushLayout = brushLayout;
        this.customColorButton = customColorButton;
        this.toolScroll = toolScroll;
        this.redoButton = redoButton;
        this.brushSeekBar = brushSeekBar;
        this.sizeLayout = sizeLayout;
        this.titleLabel = titleLabel;
        this.subLabel = subLabel;
        this.infoLayout = infoLayout;
        this.countText = countText;
        this.totalText = totalText;
        this.undoButton = undoButton;
    }

    /**
     * Accepts null. The concrete subclass decides how the handler is stored and which views get
     * its listeners.
     */
    public abstract void setViewModel(@Nullable BasePaintFragment.ClickHandler viewModel);
}
