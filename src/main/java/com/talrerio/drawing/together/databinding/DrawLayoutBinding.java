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

/**
 * Holds references to the drawing screen's 37 views and its ClickHandler variable. A subclass
 * fills the fields and does the wiring through setViewModel.
 */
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
    @NonNull
    public final ImageButton undoButton;
    @NonNull
    public final ImageButton redoButton;
    @NonNull
    public final ImageButton penButton;
    @NonNull
    public final ImageButton eraserButton;
    @NonNull
    public final ImageButton colorButton;
    @NonNull
    public final ImageButton sizeButton;
    @NonNull
    public final ImageButton stampButton;
    @NonNull
    public final ImageButton textButton;
    @NonNull
    public final LinearLayout shapeLayout;
    @NonNull
    public final ImageButton lineButton;
    @NonNull
    public final ImageButton rectButton;
    @NonNull
    public final ImageButton circleButton;
    @NonNull
    public final ImageButton fillButton;
    @NonNull
    public final ImageButton zoomButton;
    @NonNull
    public final ImageButton clearButton;
    @NonNull
    public final ImageButton saveButton;
    @NonNull
    public final ImageView previewImage;
    @NonNull
    public final LinearLayout bottomLayout;
    @NonNull
    public final LinearLayout brushLayout;
    @NonNull
    public final ImageButton brushButton;
    @NonNull
    public final HorizontalScrollView toolScroll;
    @NonNull
    public final ImageButton gridButton;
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
    public final ImageButton closeButton;
    @Bindable
    protected BasePaintFragment.ClickHandler drawingViewModel;

    /**
     * All 37 views are passed by position: 18 ImageButton, 6 LinearLayout, 5 TextView and 2
     * RelativeLayout. A swapped pair of same-typed arguments compiles and silently points a field
     * at the wrong view. Keep this list, the assignments below and the subclass call in the same
     * order.
     */
    protected DrawLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout optionsLayout, RelativeLayout rootLayout, LinearLayout toolbarLayout,
        TextView titleText, BackgroundView backgroundView, FrameLayout canvasFrame,
        DrawSurfaceView drawSurfaceView, ImageButton undoButton, ImageButton redoButton,
        ImageButton penButton, ImageButton eraserButton, ImageButton colorButton,
        ImageButton sizeButton, ImageButton stampButton, ImageButton textButton,
        LinearLayout shapeLayout, ImageButton lineButton, ImageButton rectButton,
        ImageButton circleButton, ImageButton fillButton, ImageButton zoomButton,
        ImageButton clearButton, ImageButton saveButton, ImageView previewImage,
        LinearLayout bottomLayout, LinearLayout brushLayout, ImageButton brushButton,
        HorizontalScrollView toolScroll, ImageButton gridButton, SeekBar brushSeekBar,
        LinearLayout sizeLayout, TextView titleLabel, TextView subLabel, RelativeLayout infoLayout,
        TextView countText, TextView totalText, ImageButton closeButton) {
        // The view fields are final, so each is assigned exactly once, here, after the super call.
        super(_bindingComponent, _root, _localFieldCount);
        this.optionsLayout = optionsLayout;
        this.rootLayout = rootLayout;
        this.toolbarLayout = toolbarLayout;
        this.titleText = titleText;
        this.backgroundView = backgroundView;
        this.canvasFrame = canvasFrame;
        this.drawSurfaceView = drawSurfaceView;
        this.undoButton = undoButton;
        this.redoButton = redoButton;
        this.penButton = penButton;
        this.eraserButton = eraserButton;
        this.colorButton = colorButton;
        this.sizeButton = sizeButton;
        this.stampButton = stampButton;
        this.textButton = textButton;
        this.shapeLayout = shapeLayout;
        this.lineButton = lineButton;
        this.rectButton = rectButton;
        this.circleButton = circleButton;
        this.fillButton = fillButton;
        this.zoomButton = zoomButton;
        this.clearButton = clearButton;
        this.saveButton = saveButton;
        this.previewImage = previewImage;
        this.bottomLayout = bottomLayout;
        this.brushLayout = brushLayout;
        this.brushButton = brushButton;
        this.toolScroll = toolScroll;
        this.gridButton = gridButton;
        this.brushSeekBar = brushSeekBar;
        this.sizeLayout = sizeLayout;
        this.titleLabel = titleLabel;
        this.subLabel = subLabel;
        this.infoLayout = infoLayout;
        this.countText = countText;
        this.totalText = totalText;
        this.closeButton = closeButton;
    }

    /**
     * Takes the same ClickHandler type as drawingViewModel, the one bindable variable of this
     * layout, and accepts null.
     */
    public abstract void setViewModel(@Nullable BasePaintFragment.ClickHandler viewModel);
}
