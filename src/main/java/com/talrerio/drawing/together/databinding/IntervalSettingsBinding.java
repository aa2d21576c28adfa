/*
 * Declares the seven views of the line-settings panel as final public fields: two colour views,
 * the line layout, two check boxes, the interval text and a seek bar. A concrete binding finds
 * them in its inflated layout and passes them to the protected constructor. That constructor
 * forwards the binding component, root and observed-field count to ViewDataBinding, then stores
 * each view.
 */
package com.talrerio.drawing.together.databinding;

import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class IntervalSettingsBinding extends ViewDataBinding {

    @NonNull
    public final android.view.View backgroundColorView;
    @NonNull
    public final android.widget.TextView intervalTextView;
    @NonNull
    public final android.view.View lineColorView;
    @NonNull
    public final android.widget.LinearLayout lineLayout;
    @NonNull
    public final CheckBox longCheckbox;
    @NonNull
    public final android.widget.SeekBar seekBar;
    @NonNull
    public final CheckBox sideCheckbox;
    /**
     * The parameters are in alphabetical order of the field names, so a subclass must match them
     * by name rather than by slot when it casts its array.
     */
    protected IntervalSettingsBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.view.View backgroundColorView
        , android.widget.TextView intervalTextView
        , android.view.View lineColorView
        , android.widget.LinearLayout lineLayout
        , CheckBox longCheckbox
        , android.widget.SeekBar seekBar
        , CheckBox sideCheckbox
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backgroundColorView = backgroundColorView;
        this.intervalTextView = intervalTextView;
        this.lineColorView = lineColorView;
        this.lineLayout = lineLayout;
        this.longCheckbox = longCheckbox;
        this.seekBar = seekBar;
        this.sideCheckbox = sideCheckbox;
    }

}
