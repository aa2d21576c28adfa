package com.talrerio.drawing.together.databinding;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds two seek bars with their value texts, plus an included theme binding for the theme views.
 */
public abstract class SeekBarPanelBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.SeekBar secondSeekBar;
    @NonNull
    public final android.widget.TextView secondValueText;
    @NonNull
    public final android.widget.SeekBar seekBar;
    @NonNull
    public final android.widget.TextView seekBarValueText;
    @NonNull
    public final ThemeBaseBinding themeBinding;
    protected SeekBarPanelBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.SeekBar secondSeekBar
        , android.widget.TextView secondValueText
        , android.widget.SeekBar seekBar
        , android.widget.TextView seekBarValueText
        , ThemeBaseBinding themeBinding
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.secondSeekBar = secondSeekBar;
        this.secondValueText = secondValueText;
        this.seekBar = seekBar;
        this.seekBarValueText = seekBarValueText;
        this.themeBinding = themeBinding;
        // Registers the included theme binding as contained in this one, so its rebinds are
        // scheduled through this binding.
        setContainedBinding(this.themeBinding);
    }

}
