/*
 * Declares the three text views of the theme layout — edit, level and theme text — as final
 * fields. A subclass finds them in its inflated layout and passes them to the protected
 * constructor.
 */
package com.talrerio.drawing.together.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ThemeBaseBinding extends ViewDataBinding {

    @NonNull
    public final TextView themeEdit;
    @NonNull
    public final TextView themeLevel;
    @NonNull
    public final android.widget.TextView themeTextView;
    /**
     * Parameters are in the order edit, level, text. Subclasses cast their slots to match this
     * order, not the id order.
     */
    protected ThemeBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView themeEdit
        , TextView themeLevel
        , android.widget.TextView themeTextView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.themeEdit = themeEdit;
        this.themeLevel = themeLevel;
        this.themeTextView = themeTextView;
    }

}
