package com.talrerio.drawing.together.callback;

/**
 * onValuePicked takes an untyped value, so implementations must cast it.
 */
public interface PaletteListener {
    public void onColorPicked(int color);
    public void onColorSizePicked(int color, int size);
    public void onValuePicked(Object bgIndex);
}
