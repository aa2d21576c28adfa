/*
 * Lets the host activity receive a paint type, theme and history count.
 */
package com.talrerio.drawing.together.callback;

public interface ThemeSelectListener {
    void onThemeSelected(int paintType, String theme, int historyCount);
}
