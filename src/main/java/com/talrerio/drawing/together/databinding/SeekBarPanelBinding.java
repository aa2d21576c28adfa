/*
 * Declares the show-time and draw-time seek bars with their text views, plus an included theme
 * binding, as final fields. A concrete binding passes them to the protected constructor, which
 * stores them and links the included theme binding to this one.
 */
package com.talrerio.drawing.together.databinding;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SeekBarPanelBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.SeekBar showTimeSeekBar;
    @NonNull
    public final android.widget.TextView showTimeTextView;
    @NonNull
    public final android.widget.SeekBar drawTimeSeekBar;
    @NonNull
    public final android.widget.TextView drawTimeTextView;
    @NonNull
    public final ThemeBaseBinding themeBinding;
    protected SeekBarPanelBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.SeekBar showTimeSeekBar
        , android.widget.TextView showTimeTextView
        , android.widget.SeekBar drawTimeSeekBar
        , android.widget.TextView drawTimeTextView
        , ThemeBaseBinding themeBinding
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.showTimeSeekBar = showTimeSeekBar;
        this.showTimeTextView = showTimeTextView;
        this.drawTimeSeekBar = drawTimeSeekBar;
        this.drawTimeTextView = drawTimeTextView;
        this.themeBinding = themeBinding;
        // Registers the theme binding as contained in this one, so its rebinds run together with
        // this binding's. It must run after the field is assigned.
        setContainedBinding(this.themeBinding);
    }

}
