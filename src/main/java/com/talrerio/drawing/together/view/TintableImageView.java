/*
 * ImageView that tints its image with a ColorStateList read from the android:tint attribute,
 * applying the colour for its current drawable state as a colour filter. When the list is
 * stateful, drawableStateChanged applies it again, so a state such as pressed can change the
 * colour. setColorFilter(ColorStateList) replaces the list and applies it at once.
 */
package com.talrerio.drawing.together.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.talrerio.drawing.together.R;

public class TintableImageView extends ImageView {

    private ColorStateList tint;

    /**
     * No attributes are read here, so tint stays null until setColorFilter(ColorStateList) is
     * called.
     */
    public TintableImageView(Context context) {
        super(context);
    }

    public TintableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.readAttributes(context, attrs, 0);
    }

    public TintableImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.readAttributes(context, attrs, defStyle);
    }

    private void applyTint() {
        // 0 is the colour used when the list has no entry for the current state.
        setColorFilter(this.tint.getColorForState(getDrawableState(), 0));
    }

    private void readAttributes(Context context, AttributeSet attrs, int defStyle) {
        TypedArray tintedAttrs =
                context.obtainStyledAttributes(
                        attrs, R.styleable.TintableImageView, defStyle,
                        0
                );

        // The tint is null when the layout does not set it.
        this.tint = tintedAttrs.getColorStateList(R.styleable.TintableImageView_android_tint);
        tintedAttrs.recycle();

    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();

        // tint is null until readAttributes has run and when the layout sets none; a list with one
        // colour for every state is not applied by this check.
        if (this.tint != null && this.tint.isStateful())
        {
            this.applyTint();
        }
    }

    /**
     * Overloads setColorFilter(int) rather than replacing it; the list must not be null, since it
     * is used right away.
     */
    public void setColorFilter(ColorStateList colorStateList) {
        this.tint = colorStateList;
        super.setColorFilter(this.tint.getColorForState(getDrawableState(), 0));
    }
}
