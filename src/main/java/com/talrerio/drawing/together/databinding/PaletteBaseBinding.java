/*
 * Declares the two palette rows, upper and lower, as final LinearLayout fields. A concrete binding
 * finds them and passes them to the protected constructor, which forwards the rest to
 * ViewDataBinding.
 */
package com.talrerio.drawing.together.databinding;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class PaletteBaseBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.LinearLayout lowerPaletteLayout;
    @NonNull
    public final android.widget.LinearLayout upperPaletteLayout;
    /**
     * The lower layout comes first in the parameter list, so subclasses must pass their slots in
     * that order.
     */
    protected PaletteBaseBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.LinearLayout lowerPaletteLayout
        , android.widget.LinearLayout upperPaletteLayout
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.lowerPaletteLayout = lowerPaletteLayout;
        this.upperPaletteLayout = upperPaletteLayout;
    }

}
