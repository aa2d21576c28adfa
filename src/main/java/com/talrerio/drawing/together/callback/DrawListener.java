/*
 * Callback with one no-argument method, onDraw, for reporting a draw.
 */
package com.talrerio.drawing.together.callback;

public interface DrawListener {
    public void onDraw();
}
