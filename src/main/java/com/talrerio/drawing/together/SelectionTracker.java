/*
 * Keeps one int value per slot, each starting at -1, plus an optional current slot index that
 * stays null until setCurrent is called.
 */
package com.talrerio.drawing.together;

import java.util.ArrayList;

public class SelectionTracker {
    private Integer current = null;
    private ArrayList<Integer> colors = new ArrayList<>();

    public SelectionTracker(int count) {
        for (int i = 0; i < count; i++) {
            colors.add(-1);
        }
    }

    /**
     * Needs hasCurrent() to be true first, because a null current index cannot be unboxed for the
     * list lookup.
     */
    public Integer getCurrentValue() {
        return colors.get(current);
    }

    public Integer getValue(int i) {
        return colors.get(i);
    }

    public void setValue(int i, int value) {
        colors.set(i, value);
    }

    public void setCurrent(Integer i) {
        current = i;
    }

    public int getCurrentIndex() {
        return (current != null) ? current : -1;
    }

    public boolean isCurrent(int i) {
        return current != null && current == i;
    }

    public boolean hasCurrent() {
        return current != null;
    }
}
