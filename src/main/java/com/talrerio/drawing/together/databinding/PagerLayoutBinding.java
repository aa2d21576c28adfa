/*
 * Holds public final references to the pager screen's views, each assigned once by the
 * constructor. They are a root RelativeLayout, an ad LinearLayout, a ViewPager with a
 * CirclePageIndicator, a start Button and two ImageViews. Unlike the other layout classes here, it
 * declares no bindable variable and no setViewModel, so callers work with these fields directly.
 */
package com.talrerio.drawing.together.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.viewpagerindicator.CirclePageIndicator;

public abstract class PagerLayoutBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final LinearLayout adLayout;
    @NonNull
    public final CirclePageIndicator pageIndicator;
    @NonNull
    public final ViewPager viewPager;
    @NonNull
    public final Button startButton;
    @NonNull
    public final ImageView swipeImage;
    @NonNull
    public final ImageView titleImage;

    /**
     * The two ImageView parameters are positional, swipeImage before titleImage. Swapping them
     * still compiles but crosses the two fields.
     */
    protected PagerLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RelativeLayout rootLayout, LinearLayout adLayout, CirclePageIndicator pageIndicator,
        ViewPager viewPager, Button startButton, ImageView swipeImage, ImageView titleImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.adLayout = adLayout;
        this.pageIndicator = pageIndicator;
        this.viewPager = viewPager;
        this.startButton = startButton;
        this.swipeImage = swipeImage;
        this.titleImage = titleImage;
    }
}
