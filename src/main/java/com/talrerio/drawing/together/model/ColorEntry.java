/*
 * Plain data record that pairs a theme string with a level and, optionally, draw and show times.
 */
package com.talrerio.drawing.together.model;

public class ColorEntry {
    public String theme;
    public int level;
    public int drawTime;
    public int showTime;

    /**
     * drawTime and showTime stay 0 with this constructor.
     */
    public ColorEntry(String theme, int level) {
        this.level = level;
        this.theme = theme;
    }

    /**
     * Sets all four fields as given, with no range checks.
     */
    public ColorEntry(String theme, int level, int drawTime, int showTime) {
        this.level = level;
        this.theme = theme;
        this.drawTime = drawTime;
        this.showTime = showTime;
    }
}
