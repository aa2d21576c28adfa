package com.talrerio.drawing.together;

/**
 * Attribute arrays read with obtainStyledAttributes.
 */
public final class StyleableAttrs {
    /**
     * Index 0 is the tint.
     */
    public static final int[] TintableImageView = {android.R.attr.tint};
}
