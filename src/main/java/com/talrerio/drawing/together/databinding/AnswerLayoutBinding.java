/*
 * Declares the view handles for the answer screen as public final fields, each assigned once by
 * the constructor. The views are a root and an ad container, a preview image, a history frame with
 * its text, and a set of navigation and action buttons. It also holds a bindable
 * AnswerActivity.AnswerClickHandler. A subclass decides how that handler reaches the views through
 * setViewModel.
 */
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

public abstract class AnswerLayoutBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final LinearLayout adLayout;
    @NonNull
    public final TextView answerButton;
    @NonNull
    public final LinearLayout firstButton;
    @NonNull
    public final FrameLayout historyLayout;
    @NonNull
    public final ImageView imagePreview;
    @NonNull
    public final LinearLayout lastButton;
    @NonNull
    public final LinearLayout menuLayout;
    @NonNull
    public final LinearLayout moveLayout;
    @NonNull
    public final LinearLayout nextButton;
    @NonNull
    public final LinearLayout prevButton;
    @NonNull
    public final TextView showHistoryTextView;
    @Bindable
    protected AnswerActivity.AnswerClickHandler viewModel;

    /**
     * Views arrive by position after the three base arguments. Seven of them are LinearLayouts, so
     * passing two in the wrong order still compiles but leaves a field pointing at the wrong view.
     */
    protected AnswerLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RelativeLayout rootLayout, LinearLayout adLayout, TextView answerButton,
        LinearLayout firstButton, FrameLayout historyLayout, ImageView imagePreview,
        LinearLayout lastButton, LinearLayout menuLayout, LinearLayout moveLayout,
        LinearLayout nextButton, LinearLayout prevButton, TextView showHistoryTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.adLayout = adLayout;
        this.answerButton = answerButton;
        this.firstButton = firstButton;
        this.historyLayout = historyLayout;
        this.imagePreview = imagePreview;
        this.lastButton = lastButton;
        this.menuLayout = menuLayout;
        this.moveLayout = moveLayout;
        this.nextButton = nextButton;
        this.prevButton = prevButton;
        this.showHistoryTextView = showHistoryTextView;
    }

    /**
     * Null is accepted. In AnswerLayoutBindingImpl a null handler ends with every click listener
     * on the bound views set to null.
     */
    public abstract void setViewModel(@Nullable AnswerActivity.AnswerClickHandler viewModel);
}
