/*
 * Declares the four views of the canvas-size layout as final, non-null fields: three ShapeView
 * entries and the RadioGroup that holds them. A concrete subclass finds the views in its inflated
 * layout and passes them to the protected constructor. That constructor hands the binding
 * component, root and observed-field count to ViewDataBinding, then stores each view.
 */
package com.talrerio.drawing.together.databinding;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class CanvasSizeBaseBinding extends ViewDataBinding {

    @NonNull
    public final com.talrerio.drawing.together.view.ShapeView canvasLayout;
    @NonNull
    public final com.talrerio.drawing.together.view.ShapeView canvasLayout2;
    @NonNull
    public final com.talrerio.drawing.together.view.ShapeView canvasLayout3;
    @NonNull
    public final android.widget.RadioGroup canvasRadioGroup;
    /**
     * The fields are assigned only here, so they never change after construction. Callers must
     * pass views already found under the given root.
     */
    protected CanvasSizeBaseBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , com.talrerio.drawing.together.view.ShapeView canvasLayout
        , com.talrerio.drawing.together.view.ShapeView canvasLayout2
        , com.talrerio.drawing.together.view.ShapeView canvasLayout3
        , android.widget.RadioGroup canvasRadioGroup
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.canvasLayout = canvasLayout;
        this.canvasLayout2 = canvasLayout2;
        this.canvasLayout3 = canvasLayout3;
        this.canvasRadioGroup = canvasRadioGroup;
    }

}
