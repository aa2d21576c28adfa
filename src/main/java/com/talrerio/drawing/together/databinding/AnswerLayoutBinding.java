package com.talrerio.drawing.together.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talrerio.drawing.together.activity.AnswerActivity;

/**
 * Holds the answer screen's views and its click handler. The subclass finds each view and forwards
 * its clicks to viewModel.
 */
public abstract class AnswerLayoutBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final LinearLayout adLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final LinearLayout footerLayout;
    @NonNull
    public final FrameLayout historyLayout;
    @NonNull
    public final ImageView imagePreview;
    @NonNull
    public final LinearLayout buttonLayout;
    @NonNull
    public final LinearLayout menuLayout;
    @NonNull
    public final LinearLayout moveLayout;
    @NonNull
    public final LinearLayout bottomLayout;
    @NonNull
    public final LinearLayout toolLayout;
    @NonNull
    public final TextView nextText;
    /**
     * Written only through setViewModel and may be null. When it is null, every click listener the
     * subclass sets is cleared.
     */
    @Bindable
    protected AnswerActivity.AnswerClickHandler viewModel;

    /**
     * Views are passed by position, and seven of them are LinearLayout. A swapped pair compiles
     * and points a field at the wrong view, so keep this order in step with the subclass call.
     */
    protected AnswerLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RelativeLayout rootLayout, LinearLayout adLayout, TextView titleText,
        LinearLayout footerLayout, FrameLayout historyLayout, ImageView imagePreview,
        LinearLayout buttonLayout, LinearLayout menuLayout, LinearLayout moveLayout,
        LinearLayout bottomLayout, LinearLayout toolLayout, TextView nextText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.adLayout = adLayout;
        this.titleText = titleText;
        this.footerLayout = footerLayout;
        this.historyLayout = historyLayout;
        this.imagePreview = imagePreview;
        this.buttonLayout = buttonLayout;
        this.menuLayout = menuLayout;
        this.moveLayout = moveLayout;
        this.bottomLayout = bottomLayout;
        this.toolLayout = toolLayout;
        this.nextText = nextText;
    }

    /**
     * Accepts null. The subclass then sets a null listener on each view it wires.
     */
    public abstract void setViewModel(@Nullable AnswerActivity.AnswerClickHandler viewModel);
}
