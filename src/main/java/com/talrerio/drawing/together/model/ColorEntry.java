package com.talrerio.drawing.together.model;

public class ColorEntry {
    public String label;
    public int colorValue;
    public int strokeSize;
    public int drawableResId;

    /**
     * strokeSize and drawableResId stay 0 with this constructor.
     */
    public ColorEntry(String label, int color) {
        colorValue = color;
        this.label = label;
    }

    public ColorEntry(String label, int color, int size, int drawable) {
        colorValue = color;
        this.label = label;
        strokeSize = size;
        drawableResId = drawable;
    }
}
