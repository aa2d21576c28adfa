/*
 * Declares the view handles for the web view screen as public final fields, each set once in the
 * constructor. They are root and ad containers, a header layout, a back ImageButton and a WebView.
 * A protected bindable CloseClickHandler is wired to the views by a subclass through setViewModel.
 */
package com.talrerio.drawing.together.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talrerio.drawing.together.activity.WebViewActivity;

public abstract class WebViewLayoutBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final LinearLayout adLayout;
    @NonNull
    public final LinearLayout headerLayout;
    @NonNull
    public final ImageButton backButton;
    @NonNull
    public final WebView webView;
    @Bindable
    protected WebViewActivity.CloseClickHandler viewModel;

    /**
     * Arguments are positional. adLayout and headerLayout are both LinearLayouts, so the compiler
     * does not catch them being swapped.
     */
    protected WebViewLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RelativeLayout rootLayout, LinearLayout adLayout, LinearLayout headerLayout,
        ImageButton backButton, WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.adLayout = adLayout;
        this.headerLayout = headerLayout;
        this.backButton = backButton;
        this.webView = webView;
    }

    public abstract void setViewModel(@Nullable WebViewActivity.CloseClickHandler viewModel);
}
