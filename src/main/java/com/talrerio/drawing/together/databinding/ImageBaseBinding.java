/*
 * Base for data-binding classes whose layouts expose one ImageView; subclasses pass the
 * already-mapped image view up through the protected constructor, which stores it.
 */
package com.talrerio.drawing.together.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ImageBaseBinding extends ViewDataBinding {
    @NonNull
    public final ImageView image;

    protected ImageBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView image) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
    }
}
