/*
 * Callbacks through which palette dialogs report a picked color, size or setting.
 */
package com.talrerio.drawing.together.callback;

public interface PaletteListener {
    public void onColorPicked(int id);
    public void onColorSizePicked(int id, int color);
    public void onValuePicked(Object settings);
}
